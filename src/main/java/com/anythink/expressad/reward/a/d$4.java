/*
 * Handles the outcome of one asynchronous step for d. The first a method reports success with a
 * list of campaigns, and the second reports failure. On success it sets d.m. When val$a is true it
 * posts d$4$2 only if d.n_2 is already set, and d$6 does the mirror check, so whichever of the two
 * callbacks finishes second posts the combined result, with o_2 limiting that to one post.
 */
package com.anythink.expressad.reward.a;

import android.text.TextUtils;

import java.util.List;

final class d$4 implements c.e {
    final boolean val$a;
    final com.anythink.expressad.foundation.d.b val$b;
    final int val$c;
    final d this$0;

    d$4(d outer, boolean flag, com.anythink.expressad.foundation.d.b campaign, int index) {
        this.this$0 = outer;
        this.val$a = flag;
        this.val$b = campaign;
        this.val$c = index;
    }

    @Override
    public final void a(String s, String s1, String s2, List<com.anythink.expressad.foundation.d.b> list) {
        this.this$0.m = true;
        if (!this.val$a) {
            // Each item either gets its own d$4$1 post or settles the ready check through
            // this$0.a. The p and q flags make C hear at most one success and one failure, however
            // many items arrive. An empty list does nothing beyond setting m.
            for (com.anythink.expressad.foundation.d.b item : list) {
                if (item != null && item.S() != null && !TextUtils.isEmpty(item.S().d()) && this.this$0.Z != null) {
                    this.this$0.Z.post(new d$4$1(this, item, s, s1, s2, list));
                    continue;
                }

                if (!this.this$0.a(this.this$0.T, this.val$a, this.val$c)) {
                    d.access$8300(s1, this.this$0.ab, this.this$0.O);
                    if (this.this$0.Z != null) {
                        this.this$0.Z.removeMessages(5);
                    }

                    if (this.this$0.C != null && !this.this$0.q) {
                        this.this$0.q = true;
                        this.this$0.C.a("Have no temp but isReady false");
                    }
                } else {
                    d.access$8200(this.this$0.t, list, this.this$0.ac, this.this$0.O);
                    if (this.this$0.Z != null) {
                        this.this$0.Z.removeMessages(5);
                    }

                    if (this.this$0.C != null && !this.this$0.p) {
                        this.this$0.p = true;
                        this.this$0.C.a();
                    }
                }
            }
            return;
        }

        if (this.this$0.n_2 && !this.this$0.o_2 && this.this$0.Z != null) {
            this.this$0.o_2 = true;
            this.this$0.Z.post(new d$4$2(this, s2, s1, list));
        }
    }

    @Override
    public final void a(String s) {
        this.this$0.m = false;
        if (this.this$0.C != null && this.this$0.Z != null) {
            this.this$0.Z.post(new d$4$3(this, s));
        }

    }
}
