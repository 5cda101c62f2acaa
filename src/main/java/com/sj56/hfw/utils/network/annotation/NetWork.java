/*
 * Method annotation kept at runtime so NetworkManager can read it through reflection. It decides
 * which network types each observer method receives.
 */
package com.sj56.hfw.utils.network.annotation;

import com.sj56.hfw.utils.network.NetType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注网络变化时要调用的方法，方法只有一个 NetType 参数。
 * netType 为 AUTO 时每次变化都调用，否则只在变成该类型或断网时调用。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetWork {
    /**
     * When left unset, the type is AUTO, so the method is called for every change.
     */
    NetType netType() default NetType.AUTO;
}
