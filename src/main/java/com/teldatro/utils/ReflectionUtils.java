/*
 * Reads and writes fields by name through reflection, bypassing access checks, and wraps an object
 * in a proxy that answers one method name with a fixed value.
 */
package com.teldatro.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ReflectionUtils {
   /**
    * 循环向上转型,获取对象的DeclaredField,并强制设置为可访问,如向上转型到Object仍无法找到,
    * 则抛出NoSuchFieldException,忽略getDeclaredField向上转型时的异常.
    * 获得私有属性
    */
   public static Object getPrivateFieldRecursion(Object target, String fieldName) throws Exception {
      Class<?> clazz = target.getClass();
      // Climbs superclasses until one declares the field, so a subclass field hides a same-named
      // parent field; throws NoSuchFieldException once Object's superclass, null, is reached.
      while (clazz != null) {
         try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
         } catch (NoSuchFieldException e) {
            clazz = clazz.getSuperclass();
         }
      }
      throw new NoSuchFieldException(fieldName);
   }

   /**
    * 获得属性
    */
   public static Object getPrivateField(Object target, String fieldName) throws Exception {
      // Only the runtime class's own fields are searched, not inherited ones.
      Field mExecutors = target.getClass().getDeclaredField(fieldName);
      mExecutors.setAccessible(true);
      return mExecutors.get(target);
   }

   /**
    * 设置属性
    */
   public static void setPrivateField(Object original, String fieldName, Object value) throws Exception {
      Field field = original.getClass().getDeclaredField(fieldName);
      field.setAccessible(true);
      field.set(original, value);
   }

   public static Object createProxy(final Object original, Class<?> inter, final String methodName, final Object obj) {
      return Proxy.newProxyInstance(original.getClass().getClassLoader(), new Class[]{inter}, new InvocationHandler() {
         @Override
         public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Matches by name alone, so every overload is answered with obj, whose type must suit
            // each; other calls go to original, and its exceptions arrive wrapped.
            if (method.getName().equals(methodName)) {
               // 指定方法直接返回给定结果
               return obj;
            } else {
               return method.invoke(original, args);
            }
         }
      });
   }

}
