/*
 * Counterpart to d$4 for the second step. Success sets d.n_2 and, if d.m is already true, claims
 * o_2 and posts d$6$1 once. Failure clears n_2, reports through access$8300, removes message 5
 * from Z and tells C at most once, guarded by q.
 */
package com.anythink.expressad.reward.a;

final class d$6 implements c.k {
    final com.anythink.expressad.foundation.d.b val$a;
    final boolean val$b;
    final int val$c;
    final d this$0;

    d$6(d outer, com.anythink.expressad.foundation.d.b campaign, int index) {
        this.this$0 = outer;
        this.val$a = campaign;
        // val$b is always true; the constructor takes no value for it.
        this.val$b = true;
        this.val$c = index;
    }

    @Override
    public final void a(String s, String s1, String s2) {
        this.this$0.n_2 = true;
        if (this.this$0.m && !this.this$0.o_2 && this.this$0.Z != null) {
            this.this$0.o_2 = true;
            this.this$0.Z.post(new d$6$1(this, s2, s, s1));
        }

    }

    @Override
    public final void a(String s) {
        this.this$0.n_2 = false;
        d.access$8300(s, this.this$0.ab, this.this$0.O);
        if (this.this$0.Z != null) {
            this.this$0.Z.removeMessages(5);
        }

        if (this.this$0.C != null && !this.this$0.q) {
            this.this$0.q = true;
            this.this$0.C.a("tpl temp resource download failed");
        }

    }
}
