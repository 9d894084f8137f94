/*
 * Describes the type List<T> for a given element class at runtime, for code that needs a
 * java.lang.reflect.Type rather than a Class. For example, new ParameterizedListType(Car.class)
 * reports raw type List and the single argument Car.
 */
package com.drarono.cardaoadapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 数据库::泛型
 */
public class ParameterizedListType implements ParameterizedType {

    Class elementType; // 代表List<T>中T的类型

    public ParameterizedListType(Class elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};//一组实际的类型参数Type
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null; //上一层类，本例为null,不描述哪一个类
    }
}
