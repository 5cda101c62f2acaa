// Stands in for the app's backend: wallets (salary, service fee, hourly pay), bills, bank cards,
// withdrawals and the withdrawal password (BankCardServiceCase, ConfigServiceCase,
// WithdrawPwdServiceCase and the wallet calls of HourlyWorkerServiceCase).
package stubs.server;

import com.sj56.hfw.utils.AESEncrpt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;
import stubs.server.Store.User;

import static stubs.server.Store.map;

final class WalletApi {

    private static final int PWD_TRIES = 5;

    static void register(Backend b) {
        Store s = b.store;
        // Withdrawal password.
        b.get("appUserWithdrawPassword/queryUserPasswordStatus/{p}/{v}", q -> map("status", q.user.payPassword == null ? 1 : 2,
                "message", q.user.payPassword == null ? "未设置提现密码" : "已设置提现密码"));
        b.get("appUserWithdrawPassword/modifyPasswordRecord/{p}/{v}", q -> {
            int today = 0;
            for (Map<String, Object> m : q.user.payPwdLog) if (String.valueOf(m.get("time")).startsWith(Store.now().substring(0, 10))) today++;
            if (today >= 3) return map("status", 6, "message", "今日修改次数已达上限，请明日再试");
            return map("status", q.user.realName ? 4 : 5, "message", "");
        });
        b.post("appUserWithdrawPassword/addOrEditPassword/{p}/{v}", q -> {
            String pwd = q.need("password", "请输入密码");
            if (!pwd.matches("\\d{6}")) throw new Fail(400, "密码须为6位数字");
            if (!pwd.equals(q.s("confirmPassword"))) throw new Fail(400, "两次输入的密码不一致");
            q.user.payPassword = pwd;
            q.user.payPwdErrors = 0;
            q.user.payPwdLog.add(map("time", Store.now(), "type", q.i("submitType", 0)));
            return null;
        });
        b.post("appUserWithdrawPassword/checkUserPassword/{p}/{v}", q -> map("checkFlag", checkPwd(q.user, q.s("password")),
                "availableInputTime", PWD_TRIES - q.user.payPwdErrors));
        b.get("withdrawRule/{p}/getWithdrawalRules/{v}", q -> rules(s));

        // Bank cards.
        b.get("bankCard/{p}/bankList/{v}", q -> s.list("banks"));
        b.get("bankCard/{p}/getUserBankCardList/{v}", q -> q.user.cards);
        b.post("bankCard/{p}/bindBankCard/{v}", q -> {
            if (!q.user.realName) throw new Fail(400, "请先完成实名认证");
            if (!q.user.userName.equals(q.s("bankUserName"))) throw new Fail(400, "持卡人须与实名信息一致");
            String no = q.need("bankCardNumber", "请输入银行卡号").replace(" ", "");
            if (!no.matches("\\d{16,19}")) throw new Fail(400, "银行卡号格式错误");
            if (card(q.user, no) != null) throw new Fail(400, "该银行卡已绑定");
            Map<String, Object> bank = s.find(s.list("banks"), "bankName", q.s("bankName"), "暂不支持该银行");
            q.user.cards.add(map("bankCardId", s.nextId(), "bankCardNumber", no, "bankName", bank.get("bankName"),
                    "bankIcon", bank.get("bankIcon"), "defaultCard", q.user.cards.isEmpty() ? 1 : 0, "status", 1,
                    "isAvaliable", true, "openBank", q.s("openBank"), "bankBindPhone", q.s("bankBindPhone")));
            return null;
        });
        b.get("bankCard/{p}/unBindBankCard/{v}", q -> {
            q.user.cards.remove(s.find(q.user.cards, "bankCardId", q.s("id"), "银行卡不存在"));
            return null;
        });

        // Salary wallet (business mark 发薪) and its bills.
        b.post("wallet/{p}/getUserBalanceGroup/{v}", q -> {
            List<Object> out = new ArrayList<>();
            out.add(map("businessMark", "发薪", "balanceAmount", q.user.salary));
            return out;
        });
        b.post("wallet/{p}/getUserBillList/{v}", q -> {
            List<Object> out = new ArrayList<>();
            // The app sends the month as "2026/12".
            String month = q.s("yearMonth") == null ? null : q.s("yearMonth").replace('/', '-');
            for (Map<String, Object> bill : bills(s, q.user)) {
                if ((month == null || String.valueOf(bill.get("createTime")).startsWith(month))
                        && (q.s("status") == null || q.s("status").isEmpty() || q.s("status").equals(bill.get("status")))) out.add(bill);
            }
            return q.page(out);
        });
        b.post("wallet/{p}/getUserBillInfo/{v}", q -> s.find(bills(s, q.user), "billId", q.s("billId"), "账单不存在"));
        b.post("wallet/{p}/withdrawMoney/{v}", q -> {
            Map<String, Object> card = card(q.user, q.need("payeeBankAccount", "请选择银行卡"));
            if (card == null) throw new Fail(400, "请先绑定该银行卡");
            double amount = amount(s, q, q.d("payAmount"), q.user.salary);
            q.user.salary = cents(q.user.salary - amount);
            int id = s.nextId();
            bills(s, q.user).add(0, map("billId", String.valueOf(id), "userId", (long) q.user.id, "businessMark", "发薪", "type", 2,
                    "note", "提现到" + card.get("bankName"), "price", money(amount), "status", "提现成功", "createTime", Store.now(),
                    "successTime", Store.now(), "payeeBankAccount", card.get("bankCardNumber"), "submitType", q.s("payType")));
            AccountApi.notify(s, q.user, "提现成功", "工资提现" + money(amount) + "元已到账" + card.get("bankName"));
            return id;
        });
        // The result screen asks without a payId: the answer is the user's latest withdrawal.
        b.post("wallet/{p}/getPayResult/{v}", q -> {
            Map<String, Object> bill = null;
            for (Map<String, Object> m : bills(s, q.user)) {
                if (bill == null && "2".equals(String.valueOf(m.get("type")))) bill = m;
            }
            if (bill == null) throw new Fail(400, "提现记录不存在");
            return map("status", bill.get("status"), "payAmount", bill.get("price"),
                    "startTime", bill.get("createTime"), "successTime", bill.get("successTime"), "remark", bill.get("note"));
        });

        // Service-fee account and the payroll pages.
        b.get("user/{p}/getUserProjectName/{v}", q -> s.find(s.list("projects"), "key", "hfw", "无项目").get("name"));
        b.get("account/{p}/getUserAccountSum/{v}", q -> map("userId", q.user.id, "totalSum", money(q.user.salary + q.user.serviceFee),
                "recommendSum", money(q.user.serviceFee), "wageSum", money(q.user.salary), "baseSalarySum", money(q.user.serviceFee)));
        b.get("account/{p}/getAllWalletPage/{v}", q -> s.list("walletPages"));
        b.post("account/{p}/getLastTimePayment/{v}", q -> {
            Map<String, Object> last = null;
            for (Map<String, Object> m : secondBills(s, q.user)) if (last == null && m.get("handleType") != null) last = m;
            if (last == null) return null;
            return map("lastPayment", last.get("handleType"), "bankName", last.get("bankName"), "bankCardId", last.get("extractionCardNumber"),
                    "exAccount", last.get("exAccount"), "nickName", q.user.nickName);
        });
        // Operation type 0 is the salary; a bank card withdrawal carries the password, WeChat and Alipay ones don't.
        b.post("account/{p}/withdrawMoney/{v}", q -> {
            String handle = q.need("handleType", "请选择提现方式");
            boolean salary = "0".equals(q.s("operationType"));
            Map<String, Object> card = null;
            if (handle.contains("银行")) {
                if (!checkPwd(q.user, decrypt(q.s("paymentPassword")))) throw new Fail(400, "支付密码校验错误");
                card = card(q.user, String.valueOf(q.s("extractionCardNumber")));
                if (card == null) throw new Fail(400, "请先绑定该银行卡");
            } else if (!q.user.exBind.containsKey(handle.contains("微信") ? "wx" : "zfb")) throw new Fail(400, "请先绑定提现账号");
            double amount = amount(s, q, q.d("operationAmount"), salary ? q.user.salary : q.user.serviceFee);
            if (salary) q.user.salary = cents(q.user.salary - amount);
            else q.user.serviceFee = cents(q.user.serviceFee - amount);
            String to = card == null ? handle : card.get("bankName") + "(" + String.valueOf(card.get("bankCardNumber")).substring(
                    String.valueOf(card.get("bankCardNumber")).length() - 4) + ")";
            List<Object> detail = new ArrayList<>();
            detail.add(map("detailKey", salary ? "工资提现" : "服务费提现", "detailValue", money(-amount)));
            detail.add(map("detailKey", "提现到", "detailValue", to));
            detail.add(map("detailKey", "申请时间", "detailValue", Store.now()));
            secondBills(s, q.user).add(0, map("billId", String.valueOf(s.nextId()), "fundUse", salary ? "工资提现" : "服务费提现",
                    "operationAmount", money(-amount), "operationType", "提取", "operationState", 7000, "foundTime", Store.now(),
                    "handleType", handle, "extractionCardNumber", q.s("extractionCardNumber"), "exAccount", q.s("exAccount"),
                    "bankName", card == null ? null : card.get("bankName"), "payroll", map("payrollYearMonth", Store.now().substring(0, 7),
                            "payrollRealHairMoney", money(-amount), "payroll", false, "detailList", detail)));
            return null;
        });
        b.get("bill/{p}/querySecondBill/{v}", q -> {
            Map<String, List<Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> m : secondBills(s, q.user)) {
                months.computeIfAbsent(String.valueOf(m.get("foundTime")).substring(0, 7), k -> new ArrayList<>()).add(m);
            }
            List<Object> out = new ArrayList<>();
            months.forEach((k, v) -> out.add(map("yearMoth", k, "dayList", v)));
            return out;
        });
        b.get("bill/{p}/salaryDetail/{v}", q -> s.find(secondBills(s, q.user), "billId", q.s("billId"), "账单不存在").get("payroll"));

        // Hourly wallet.
        b.get("withdraw/{p}/queryWalletDetail/{v}", q -> {
            double withdrawn = 0;
            for (Map<String, Object> f : q.user.flows) withdrawn -= Math.min(0, ((Number) f.get("transactionAmount")).doubleValue());
            return map("userId", q.user.id, "walletBalance", q.user.hourlyBalance, "totalAmount", q.user.hourlyBalance + withdrawn,
                    "withdrawnAmount", withdrawn, "personalSurplus", surplus(s, q.user));
        });
        b.post("withdraw/{p}/queryMoneyFlowDetails/{v}", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : q.user.flows) {
                if (q.s("queryTime") == null || String.valueOf(f.get("transactionTime")).startsWith(q.s("queryTime"))) {
                    Map<String, Object> row = Store.copy(f);
                    // The app puts the sign in front itself (minus for 日结提现 and 买赔扣除).
                    row.put("transactionAmount", money(Math.abs(((Number) f.get("transactionAmount")).doubleValue())));
                    out.add(row);
                }
            }
            return q.page(out);
        });
        b.post("withdraw/{p}/submitWithdrawalRequest/{v}", q -> {
            double amount = amount(s, q, q.d("withdrawAmount"), q.user.hourlyBalance);
            if (amount > surplus(s, q.user)) throw new Fail(400, "超出本月个人提现额度");
            String method = q.need("withdrawalMethod", "请选择提现方式");
            String account = q.need("receiveAccount", "请输入收款账号");
            // WeChat pays the bound account; Alipay pays the account the user typed.
            if (method.startsWith("wx") && !q.user.exBind.containsKey("wx")) throw new Fail(400, "请先绑定提现账号");
            if (!method.startsWith("wx") && !method.startsWith("ali") && card(q.user, account) == null) throw new Fail(400, "请先绑定该银行卡");
            String payNumber = q.s("payNumber") != null ? q.s("payNumber") : s.hex(8);
            if (s.withdrawals.containsKey(payNumber)) throw new Fail(400, "请勿重复提交");
            q.user.hourlyBalance = cents(q.user.hourlyBalance - amount);
            Map<String, Object> flow = map("transactionName", "日结提现", "withdrawalMethod", method.startsWith("wx") ? "到微信"
                    : method.startsWith("ali") ? "到支付宝" : "到银行卡", "transactionTime", Store.now(),
                    "transactionResult", "提现成功", "transactionAmount", -amount, "receiveAccount", account);
            q.user.flows.add(0, flow);
            s.withdrawals.put(payNumber, map("userId", q.user.id, "payNumber", payNumber, "withdrawAmount", amount,
                    "withdrawAmountStr", money(amount), "applyTime", Store.now(), "withdrawTime", Store.now(),
                    "withdrawResult", "提现成功", "message", "提现成功"));
            AccountApi.notify(s, q.user, "提现成功", "小时工钱包提现" + money(amount) + "元已到账");
            return null;
        });
        b.get("withdraw/{p}/getWithdrawalResponse/{v}", q -> {
            Map<String, Object> w = s.withdrawals.get(q.need("payNumber", "缺少提现单号"));
            if (w == null || !w.get("userId").equals(q.user.id)) throw new Fail(400, "提现记录不存在");
            return w;
        });
    }

    /** A wrong password uses up one of the tries; at none left the password is locked. */
    private static boolean checkPwd(User u, String pwd) {
        if (u.payPassword == null) throw new Fail(400, "请先设置提现密码");
        if (u.payPwdErrors >= PWD_TRIES) throw new Fail(400, "提现密码已锁定，请找回密码");
        if (u.payPassword.equals(pwd)) {
            u.payPwdErrors = 0;
            return true;
        }
        u.payPwdErrors++;
        return false;
    }

    private static Map<String, Object> rules(Store s) {
        return (Map<String, Object>) s.find(s.list("config"), "key", "withdrawRule", "无提现规则").get("value");
    }

    /** The amount asked for, checked against the single-withdrawal rules and the balance. */
    private static double amount(Store s, Req q, double amount, double balance) {
        Map<String, Object> r = rules(s);
        if (amount <= 0) throw new Fail(400, "请输入提现金额");
        if (amount < ((Number) r.get("singleMinWithdraw")).doubleValue()) throw new Fail(400, "低于单笔最低提现金额");
        if (amount > ((Number) r.get("singleMaxWithdraw")).doubleValue()) throw new Fail(400, "超出单笔最高提现金额");
        if (amount > balance + 1e-9) throw new Fail(400, "余额不足");
        return Math.round(amount * 100) / 100.0;
    }

    /** What is left of this month's personal withdrawal limit. */
    private static double surplus(Store s, User u) {
        double used = 0;
        String month = Store.now().substring(0, 7);
        for (Map<String, Object> f : u.flows) {
            double a = ((Number) f.get("transactionAmount")).doubleValue();
            if (a < 0 && String.valueOf(f.get("transactionTime")).startsWith(month)) used -= a;
        }
        return Math.max(0, ((Number) rules(s).get("withdrawPersonalMonthly")).doubleValue() - used);
    }

    private static Map<String, Object> card(User u, String number) {
        for (Map<String, Object> c : u.cards) if (c.get("bankCardNumber").equals(number)) return c;
        return null;
    }

    private static List<Map<String, Object>> bills(Store s, User u) {
        List<Map<String, Object>> out = (List<Map<String, Object>>) u.state.get("bills");
        if (out == null) {
            out = new ArrayList<>();
            for (Map<String, Object> m : s.list("bills")) if (CircleApi.num(m, "userId") == u.id) out.add(m);
            u.state.put("bills", out);
        }
        return out;
    }

    /** The service-fee account's bills (bill list and payroll details), newest first. */
    private static List<Map<String, Object>> secondBills(Store s, User u) {
        List<Map<String, Object>> out = (List<Map<String, Object>>) u.state.get("secondBills");
        if (out == null) {
            out = new ArrayList<>();
            for (Map<String, Object> m : s.list("secondBills")) if (CircleApi.num(m, "userId") == u.id) out.add(m);
            u.state.put("secondBills", out);
        }
        return out;
    }

    /** This call sends the password AES-encrypted with the key the app shares with its server. */
    private static String decrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESEncrpt.AESE_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, "支付密码校验错误");
        }
    }

    static double cents(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }
}
