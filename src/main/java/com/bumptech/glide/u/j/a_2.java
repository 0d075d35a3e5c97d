/*
 * Wraps Android support-library object pools so that an empty pool falls back to a factory, and
 * returned objects are passed through a resetter before going back in. The a and b overloads pick
 * an unsynchronized SimplePool or a SynchronizedPool, and the list variant clears each ArrayList
 * on release. Objects that implement f_2 expose a b_2 whose released flag is cleared on acquire
 * and set on release.
 */
package com.bumptech.glide.u.j;

import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.SynchronizedPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
   /**
    * Shared no-op resetter for pools whose objects need no cleanup; since it ignores its argument,
    * one instance serves every T.
    */
   private static final a_2.g_2<Object> a = new a_2.g_2<Object>() {
      public void a(Object instance) {
      }
   };

   /**
    * SimplePool does no locking, so a pool from this method must stay on one thread; b is the
    * synchronized counterpart.
    */
   public static <T extends a_2.f_2> Pool<T> a(int size, a_2.d_2<T> factory) {
      return a(new SimplePool(size), factory);
   }

   public static <T extends a_2.f_2> Pool<T> b(int size, a_2.d_2<T> factory) {
      return a(new SynchronizedPool(size), factory);
   }

   /**
    * Lists are cleared on release, so a reacquired list starts empty; size caps how many idle
    * lists are kept, not how many can be created.
    */
   public static <T> Pool<List<T>> a(int size) {
      return a(new SynchronizedPool(size), new a_2.d_2<List<T>>() {
         public List<T> a() {
            return new ArrayList();
         }
      }, new a_2.g_2<List<T>>() {
         public void a(List<T> list) {
            list.clear();
         }
      });
   }

   public static <T> Pool<List<T>> b() {
      // Default capacity of 20 idle lists.
      return a(20);
   }

   private static <T extends a_2.f_2> Pool<T> a(Pool<T> pool, a_2.d_2<T> factory) {
      return a(pool, factory, a());
   }

   private static <T> Pool<T> a(Pool<T> pool, a_2.d_2<T> factory, a_2.g_2<T> resetter) {
      return new a_2.e_2(pool, factory, resetter);
   }

   private static <T> a_2.g_2<T> a() {
      // The unchecked cast holds because the shared resetter never touches its argument.
      return (a_2.g_2<T>) a;
   }

   private static final class e_2<T> implements Pool<T> {
      private final a_2.d_2<T> a;
      private final Pool<T> c;
      private final a_2.g_2<T> b;

      e_2(Pool<T> pool, a_2.d_2<T> factory, a_2.g_2<T> resetter) {
         this.c = pool;
         this.a = factory;
         this.b = resetter;
      }

      /**
       * An empty pool returns null, so a new instance comes from the factory; either way an f_2
       * instance is marked live before it is handed out.
       */
      public T acquire() {
         Object pooled = this.c.acquire();
         Object instance = pooled;
         if(pooled == null) {
            instance = this.a.a();
            if(Log.isLoggable("FactoryPools", 2)) {
               StringBuilder message = new StringBuilder();
               message.append("Created new ");
               message.append(instance.getClass());
            }
         }

         if(instance instanceof a_2.f_2) {
            ((a_2.f_2)instance).d().a(false);
         }

         return (T)instance;
      }

      /**
       * Marks the object released, then resets it, then offers it to the pool; a full pool returns
       * false and the object is dropped.
       */
      public boolean release(T instance) {
         if(instance instanceof a_2.f_2) {
            ((a_2.f_2)instance).d().a(true);
         }

         this.b.a(instance);
         return this.c.release(instance);
      }
   }

   public interface d_2<T> {
      T a();
   }

   public interface f_2 {
      b_2 d();
   }

   public interface g_2<T> {
      void a(T instance);
   }
}
