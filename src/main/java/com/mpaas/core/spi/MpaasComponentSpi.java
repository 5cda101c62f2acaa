package com.mpaas.core.spi;

/**
 * mpaas组件服务接口 所有的组件服务都需要实现的接口
 *
 */
public interface MpaasComponentSpi {

    /**
     * 获取服务的名称
     */
    String getName();
}
