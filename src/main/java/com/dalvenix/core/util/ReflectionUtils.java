/*
 * Reflection helpers that find fields and methods by name on an instance's class and its
 * superclasses, then read, write or invoke them after setAccessible(true). Lookups walk upward
 * from the runtime class and stop before Object, so members declared only on Object are never
 * found. The getters and setters report failures through CoreUtils.crashIfDebug, and invokeMethod
 * prints stack traces. Most failures end in a null result or no change rather than a thrown
 * exception.
 */
package com.dalvenix.core.util;

import com.dalvenix.core.CoreUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射工具类
 *
 */
public class ReflectionUtils {
    /**
     * 在指定Class中获取申明的属性（包含父类Class中声明的属性）
     *
     * @param instance  指定实例
     * @param fieldName 需要名
     * @return Field 如：<b>Class.getDeclaredField</b>
     * @see Field
     */
    public static Field getDeclaredField(Object instance, String fieldName) {
        Field field;
        Class<?> target = instance.getClass();
        // Returns the first match from the most derived class, so a subclass field hides a
        // same-named superclass field; returns null if nothing matches below Object.
        while (target != Object.class) {
            try {
                field = target.getDeclaredField(fieldName);
                return field;
            } catch (Exception e) {
                target = target.getSuperclass();
            }
        }
        return null;
    }

    /**
     * 反射获取类中所有Field，包括父类中的.private = true
     *
     * @param instance  实例对象
     * @param fieldName 变量名字
     * @return {@link List<Field>}
     */
    public static List<Field> getDeclaredFieldList(Object instance, String fieldName) {
        Field field;
        List<Field> fieldList = new ArrayList<>();
        Class<?> target = instance.getClass();
        // Unlike getDeclaredField, keeps climbing after a match and collects every same-named
        // field from subclass to superclass; a class without the field is skipped.
        while (target != Object.class) {
            try {
                field = target.getDeclaredField(fieldName);
                fieldList.add(field);
            } catch (Exception e) {
            }
            target = target.getSuperclass();
        }
        return fieldList;
    }

    /**
     * 在指定Class中获取申明的方法（包含父类Class中声明的方法）
     *
     * @param instance
     * @param methodName
     * @param parameterTypes
     * @return Method
     * @see Method
     */
    public static Method getDeclaredMethod(Object instance, String methodName, Class<?>... parameterTypes) {
        Method method;
        Class<?> target = instance.getClass();
        while (target != Object.class) {
            try {
                // Parameter types must match the declaration exactly, because getDeclaredMethod
                // does no widening or boxing.
                method = target.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                target = target.getSuperclass();
            }
        }
        return null;
    }

    /**
     * 得到某个对象的属性
     *
     * @param owner      拥有该属性的对象实例
     * @param fieldName  属性名称
     * @return 该属性对象
     */
    public static Object getFieldValue(Object owner, String fieldName) {
        // If no field is found, field is null, and the resulting NullPointerException is caught
        // below, so the method returns null.
        Field field = getDeclaredField(owner, fieldName);
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "ReflectionUtils Exception");
        }
        return null;
    }
    
    /**
     * 执行某对象方法
     * @param owner 对象实例
     * @param methodName 方法名称
     * @param parameterTypes 参数类型列表
     * @param parameters 参数列表
     * @return Object 方法的返回值
     */
    public static Object invokeMethod(Object owner, String methodName, Class<?>[] parameterTypes, Object[] parameters) {
    	Method method = getDeclaredMethod(owner, methodName, parameterTypes);
    	
    	// A missing method, or an IllegalArgument, IllegalAccess or InvocationTarget exception,
    	// yields null, the same result as a method that returns null or void.
    	if(method!=null) {
    		try {
				method.setAccessible(true);
				return method.invoke(owner, parameters);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			catch(IllegalAccessException e){
                e.printStackTrace();
            }
			catch(InvocationTargetException e){
                e.printStackTrace();
            }
    	}
    	
    	return null;
    }

    /**
     * 设置某个对象的属性
     * @param owner      拥有该属性的对象实例
     * @param fieldName  属性名称
     * @param value 属性值
     */
    public static void setFieldValue(Object owner, String fieldName, Object value) {
        // As in getFieldValue, a missing field surfaces as a caught NullPointerException, and
        // nothing is set.
        Field field = getDeclaredField(owner, fieldName);
        try {
            field.setAccessible(true);
            field.set(owner, value);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "ReflectionUtils Exception");
        }
    }

    /**
     * 设置某个对象以及其所有父类对象的属性
     * @param owner      拥有该属性的对象实例
     * @param fieldName  属性名称
     * @param value 属性值
     */
    public static void setFieldValueForSuper(Object owner, String fieldName, Object value) {
        // Writes the value into every shadowed copy, so a field named count in both a subclass and
        // its parent is set twice; each failure is reported separately and the loop continues.
        List<Field> fieldList = getDeclaredFieldList(owner, fieldName);
        for (Field field : fieldList) {
            field.setAccessible(true);
            try {
                field.set(owner, value);
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e, "ReflectionUtils Exception");
            }
        }
    }

}
