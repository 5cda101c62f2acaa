/*
 * Reads feature switches from the mPaaS configuration service, with one static getter per config
 * key, each returning the raw string for callers to interpret. Every getter runs the same steps:
 * request an immediate config load, read its key, read it once more if the result is null or
 * empty, log it under the NewHomeViewModel tag, and return it. initMpaas requests one load and
 * then calls ten of the twenty-one getters in a fixed order, dropping their results, so those keys
 * are read and logged at startup. Only the two wallet getters also register a change listener, and
 * that listener only logs.
 */
package com.sj56.hfw.data.models.home.mpass;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.base.config.ConfigService;
import com.mpaas.configservice.adapter.api.MPConfigService;

import java.util.ArrayList;
import java.util.List;

public class MPaasSwitchUtils {

    /**
     * One explicit load here plus one inside each of the ten getters below means eleven load
     * requests go out back to back on every call.
     */
    public static void initMpaas() {
        //主动触发“检查云端是否有配置项更新”的行为：
        MPConfigService.loadConfigImmediately(0L);
        // Return values are dropped, so this list only decides which keys are read and logged
        // here. The wallet, wallet notice, hourly work, payroll, salary withdraw and CMBC getters
        // and the five DataTreasure-named getters are left out, and their keys are read only when
        // a caller asks.
        getHomeJobListSwitch();
        getJobDetailNavSwitch();
        getHourlyMoneySwitch();
        getZfbWithdrawSwitch();
        getWxWithdrawSwitch();
        getQASwitch();
        getProtocolSwitch();
        getHomeMiniProgramEntrySwitch();
        getMainCircleSwitch();
        getNewSalaryWithdrawSwitch();
    }


    /**
     * 钱包
     *  开启显示银行卡
     */
    public static String getWalletSwitch() {
        // Each getter issues its own load request before reading, so none of them depends on
        // initMpaas having run first.
        MPConfigService.loadConfigImmediately(0);
        String wallet ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        wallet = MPConfigService.getConfig("hfw00001");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(wallet)) {
            // TextUtils.isEmpty treats null and "" alike, so a first read of either triggers this
            // retry, while any non-empty string such as "0" skips it. The retry re-reads the same
            // key right away, and if the result is still empty, that null or empty value is what
            // gets returned.
            wallet = MPConfigService.getConfig("hfw00001");
        }
        // The log is written before the listener is added, so it shows exactly the value this call
        // returns.
        Log.e("NewHomeViewModel", "wallet=" + wallet);
        //添加配置项监听器，监听的时机为在调用loadConfigImmediately后云端配置项会有更新触发
        //触发时机为在调用loadConfigImmediately触发的主线程
        MPConfigService.addConfigChangeListener(new ConfigService.ConfigChangeListener() {
            @Override
            public List<String> getKeys() {
                //需要监听的配置项的Key值（在mPaaS控制台新建配置项参数Key）
                List<String> keys = new ArrayList<>();
                // Only this key is watched, and onConfigChange just logs. An update therefore
                // reaches callers only when they call getWalletSwitch again and read the key
                // afresh.
                keys.add("hfw00001");
                return keys;
            }

            @Override
            public void onConfigChange(String key, String value) {
                //当前云端更新的配置项Key值
                Log.e("NewHomeViewModel", "onConfigChange=" + key);
                //当前云端更新的配置项对应的Value值
                Log.e("NewHomeViewModel", "onConfigChange=" + value);
            }
        });
        // The value returned is the one read above, and every call adds one more listener, so
        // after three calls a single cloud update is logged three times.
        return wallet;
    }


    /**
     * 钱包
     *  开启显示通知
     */
    public static String getWalletNoticeSwitch() {
        // Same steps as getWalletSwitch but for key hfw00001_1, including a fresh logging-only
        // listener for that key on every call.
        MPConfigService.loadConfigImmediately(0);
        String wallet_notice ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        wallet_notice = MPConfigService.getConfig("hfw00001_1");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(wallet_notice)) {
            wallet_notice = MPConfigService.getConfig("hfw00001_1");
        }
        Log.e("NewHomeViewModel", "wallet-notice=" + wallet_notice);
        //添加配置项监听器，监听的时机为在调用loadConfigImmediately后云端配置项会有更新触发
        //触发时机为在调用loadConfigImmediately触发的主线程
        MPConfigService.addConfigChangeListener(new ConfigService.ConfigChangeListener() {
            @Override
            public List<String> getKeys() {
                //需要监听的配置项的Key值（在mPaaS控制台新建配置项参数Key）
                List<String> keys = new ArrayList<>();
                keys.add("hfw00001_1");
                return keys;
            }

            @Override
            public void onConfigChange(String key, String value) {
                //当前云端更新的配置项Key值
                Log.e("NewHomeViewModel", "onConfigChange=" + key);
                //当前云端更新的配置项对应的Value值
                Log.e("NewHomeViewModel", "onConfigChange=" + value);
            }
        });
        return wallet_notice;
    }


    /**
     * 灵活用工
     *  开启显示灵活用工
     */
    public static String getHourlyWorkSwitch() {
        // From here on no getter registers a listener: the value is loaded, read, retried once if
        // empty, logged and returned.
        MPConfigService.loadConfigImmediately(0);
        String hourly_work ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        hourly_work = MPConfigService.getConfig("hfw00021");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(hourly_work)) {
            hourly_work = MPConfigService.getConfig("hfw00021");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + hourly_work);

        return hourly_work;
    }

    /**
     * 首页岗位列表
     */
    public static String getHomeJobListSwitch() {
        // This is the first getter that initMpaas runs, so home_job_list is read at startup as
        // well as whenever a caller asks.
        MPConfigService.loadConfigImmediately(0);
        String hourly_work ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        hourly_work = MPConfigService.getConfig("home_job_list");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(hourly_work)) {
            hourly_work = MPConfigService.getConfig("home_job_list");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + hourly_work);
        return hourly_work;
    }

    /**
     * 岗位导航
     */
    public static String getJobDetailNavSwitch() {
        // job_detail_bottom_nav is read second in initMpaas; that order only fixes the order of
        // the log lines, since no result is kept there.
        MPConfigService.loadConfigImmediately(0);
        String hourly_work ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        hourly_work = MPConfigService.getConfig("job_detail_bottom_nav");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(hourly_work)) {
            hourly_work = MPConfigService.getConfig("job_detail_bottom_nav");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + hourly_work);
        return hourly_work;
    }

    /**
     * 零工卡
     */
    public static String getHourlyMoneySwitch() {
        // Reads wallet_hourly_card, the third key in the initMpaas sequence.
        MPConfigService.loadConfigImmediately(0);
        String hourly_work ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        hourly_work = MPConfigService.getConfig("wallet_hourly_card");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(hourly_work)) {
            hourly_work = MPConfigService.getConfig("wallet_hourly_card");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + hourly_work);
        return hourly_work;
    }

    /**
     * 支付宝提现
     */
    public static String getZfbWithdrawSwitch() {
        // zfb_withdraw and wx_withdraw are read by separate getters with their own keys, and
        // initMpaas reads both, fourth and fifth.
        MPConfigService.loadConfigImmediately(0);
        String zfb_withdraw ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        zfb_withdraw = MPConfigService.getConfig("zfb_withdraw");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(zfb_withdraw)) {
            zfb_withdraw = MPConfigService.getConfig("zfb_withdraw");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + zfb_withdraw);
        return zfb_withdraw;
    }

    /**
     * 微信提现
     */
    public static String getWxWithdrawSwitch() {
        MPConfigService.loadConfigImmediately(0);
        String wx_withdraw ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        wx_withdraw = MPConfigService.getConfig("wx_withdraw");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(wx_withdraw)) {
            wx_withdraw = MPConfigService.getConfig("wx_withdraw");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + wx_withdraw);
        return wx_withdraw;
    }


    /**
     * 工资单
     */
    public static String getPayrollTypeSwitch() {
        // This getter is not run by initMpaas, so payroll_H5 is read only on demand, whereas qa_H5
        // and agreement_H5 below are read at startup too.
        MPConfigService.loadConfigImmediately(0);
        String status ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        status = MPConfigService.getConfig("payroll_H5");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(status)) {
            status = MPConfigService.getConfig("payroll_H5");
        }
        Log.e("NewHomeViewModel", "展示新老工资单=" + status);
        return status;
    }

    /**
     * QA
     */
    public static String getQASwitch() {
        MPConfigService.loadConfigImmediately(0);
        String status ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        status = MPConfigService.getConfig("qa_H5");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(status)) {
            status = MPConfigService.getConfig("qa_H5");
        }
        Log.e("NewHomeViewModel", "展示新老QA=" + status);
        return status;
    }

    /**
     * 协议
     */
    public static String getProtocolSwitch() {
        MPConfigService.loadConfigImmediately(0);
        String status ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        status = MPConfigService.getConfig("agreement_H5");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(status)) {
            status = MPConfigService.getConfig("agreement_H5");
        }
        Log.e("NewHomeViewModel", "展示新老协议=" + status);
        return status;
    }

    /**
     * 小程序入口
     *  开关
     */
    public static String getHomeMiniProgramEntrySwitch() {
        MPConfigService.loadConfigImmediately(0);
        String hourly_work ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        hourly_work = MPConfigService.getConfig("home_mini_program_entry");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(hourly_work)) {
            hourly_work = MPConfigService.getConfig("home_mini_program_entry");
        }
        Log.e("NewHomeViewModel", "hourly_work=" + hourly_work);
        return hourly_work;
    }

    /**
     * 判断首页U金脉
     */
    public static String getMainCircleSwitch() {
        // main_tab_circle is read ninth in initMpaas, and new_salary_withdraw below is read tenth
        // and last.
        MPConfigService.loadConfigImmediately(0);
        String circle ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        circle = MPConfigService.getConfig("main_tab_circle");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(circle)) {
            circle = MPConfigService.getConfig("main_tab_circle");
        }
        Log.e("NewHomeViewModel", "main_tab_circle=" + circle);
        return circle;
    }

    /**
     * 判断个人是否展示新工资提现界面
     */
    public static String getNewSalaryWithdrawSwitch() {
        // new_salary_withdraw is a separate key from salary_withdraw below; initMpaas reads this
        // one but not that one.
        MPConfigService.loadConfigImmediately(0);
        String circle ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        circle = MPConfigService.getConfig("new_salary_withdraw");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(circle)) {
            circle = MPConfigService.getConfig("new_salary_withdraw");
        }
        Log.e("NewHomeViewModel", "new_salary_withdraw=" + circle);
        return circle;
    }

    /**
     * 判断个人工资提现是否打开开关
     */
    public static String getSalaryWithdrawSwitch() {
        // salary_withdraw is read on demand only; a null or empty result left after the retry is
        // passed through unchanged.
        MPConfigService.loadConfigImmediately(0);
        String circle ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        circle = MPConfigService.getConfig("salary_withdraw");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(circle)) {
            circle = MPConfigService.getConfig("salary_withdraw");
        }
        Log.e("NewHomeViewModel", "工资提现开关=" + circle);
        return circle;
    }


    /**
     * 判断是否只支持招行
     */
    public static String getIsOnlyCMBC() {
        // This key is read only on demand. As with every getter, the result may be null or empty
        // when nothing is cached, and callers decide what that means.
        MPConfigService.loadConfigImmediately(0);
        String cmbc ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        cmbc = MPConfigService.getConfig("salary_only_support_cmbc");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(cmbc)) {
            cmbc = MPConfigService.getConfig("salary_only_support_cmbc");
        }
        Log.e("NewHomeViewModel", "salary_cmbc =" + cmbc);
        return cmbc;
    }

    /**
     * 判断人脸认证
     */
    public static String LivingIsDataTreasure() {
        // This and the next four getters read keys ending in isDatapay or isFace, follow the same
        // read, retry and log steps, and are never run by initMpaas.
        MPConfigService.loadConfigImmediately(0);
        String cmbc ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        cmbc = MPConfigService.getConfig("hourly_real_verify_isDatapay");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(cmbc)) {
            cmbc = MPConfigService.getConfig("hourly_real_verify_isDatapay");
        }
        Log.e("NewHomeViewModel", "salary_cmbc =" + cmbc);
        return cmbc;
    }


    /**
     * 判断个人信息
     */
    public static String SelfIsDataTreasure() {
        MPConfigService.loadConfigImmediately(0);
        String cmbc ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        cmbc = MPConfigService.getConfig("hourly_person_verify_isDatapay");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(cmbc)) {
            cmbc = MPConfigService.getConfig("hourly_person_verify_isDatapay");
        }
        Log.e("NewHomeViewModel", "hourly_person_verify_isDatapay =" + cmbc);
        return cmbc;
    }

    /**
     * 判断ocr人脸认证
     */
    public static String OCRIsDataTreasure() {
        MPConfigService.loadConfigImmediately(0);
        String cmbc ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        cmbc = MPConfigService.getConfig("real_name_auth_ocr_isFace");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(cmbc)) {
            cmbc = MPConfigService.getConfig("real_name_auth_ocr_isFace");
        }
        Log.e("NewHomeViewModel", "real_name_auth_ocr_isFace =" + cmbc);
        return cmbc;
    }

    /**
     * 判断认证图形人脸认证
     */
    public static String RealNameIsDataTreasure() {
        MPConfigService.loadConfigImmediately(0);
        String cmbc ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        cmbc = MPConfigService.getConfig("real_name_auth_live_isDatapay");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(cmbc)) {
            cmbc = MPConfigService.getConfig("real_name_auth_live_isDatapay");
        }
        Log.e("NewHomeViewModel", "real_name_auth_live_isDatapay =" + cmbc);
        return cmbc;
    }

    /**
     * 判断重复人脸验证
     */
    public static String RealNameConflictIsDataTreasure() {
        MPConfigService.loadConfigImmediately(0);
        String cmbc ;
        //获取配置项，如果当前没有最新的配置项，会返回电脑读取到的上一次的配置项
        cmbc = MPConfigService.getConfig("real_name_conflict_live_isDatapay");
        //如果本地没有缓存，电脑开机就会拿不到配置项
        if (TextUtils.isEmpty(cmbc)) {
            cmbc = MPConfigService.getConfig("real_name_conflict_live_isDatapay");
        }
        Log.e("NewHomeViewModel", "real_name_conflict_live_isDatapay =" + cmbc);
        return cmbc;
    }

}
