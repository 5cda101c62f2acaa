package com.alipay.mobile.android.security.upgrade.download.normal;

import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * force to exit callback of upgrade
 */
public interface UpgradeForceExitCallback {
    
    /**
     * do force exiting<br/>
     * 强制退出钱包客户端
     */
    public void doForceExit(boolean canUpgrade, MicroApplicationContext microApplicationContext);
    
    /**
     * need to run doForceExit or not<br/>
     * 是否需要运行doForceExit方法
     * @return true, if need. otherwise false
     */
    public boolean needForceExit(boolean canUpgrade, MicroApplicationContext microApplicationContext);

}
