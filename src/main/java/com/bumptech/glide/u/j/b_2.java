/*
 * Tracks whether a pooled object has been released: the a_2 pool wrapper sets the flag on release
 * and clears it on acquire, and a() throws IllegalStateException while it is set.
 */
package com.bumptech.glide.u.j;

public abstract class b_2 {
   public static b_2 b() {
      return new b_2.b_3();
   }

   private b_2() {
   }

   public abstract void a();

   abstract void a(boolean recycled);

   private static class b_3 extends b_2 {
      private volatile boolean a;

      b_3() {
      }

      public void a() {
         if(this.a) {
            throw new IllegalStateException("Already released");
         }
      }

      public void a(boolean recycled) {
         this.a = recycled;
      }
   }
}
