/*
 * Three tests open the wallet's bill screens for one logged-in user and navigate by visible text.
 * find searches the view tree for a shown, laid-out TextView with the exact text, and tapRow
 * clicks its nearest ancestor that has a click listener. The service-fee test goes from the bill
 * list to the breakdown and then to the payroll page. The salary test picks last month's salary
 * row and reads its detail, and the hourly test only checks that three texts are on screen.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.data.models.home.mpass.MPaasConstants;
import com.sj56.hfw.data.models.home.mpass.MPaasH5PageActivity;
import com.sj56.hfw.presentation.user.mypay.detail.hourly.HourlyPaymentDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.salary.PaymentDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.salary.detail.PaymentDetailInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

/**
 * The wallet's bill lists and their details: service-fee bills by month and a bill's breakdown
 * (with its payroll link), the salary wallet's bills of this month and a bill's detail, and the
 * hourly wallet's money flow. The seed holds user 13800138000's bills of this month
 * (the stand-in moves the seed's dates to it), paying last month's salary.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The first view below root showing that text (shown and laid out with some width). */
    private static TextView find(View root, String text) {
        // The search is depth-first in child order and returns the first match. The isShown and
        // width checks skip copies of the text that are hidden or were never laid out.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown() && root.getWidth() > 0) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches, which tapRow turns into a failed assertion that names
        // the text.
        return null;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row showing " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The climb stops at the first ancestor with a click listener, so the row's listener runs
        // even when the label itself has none; some ancestor must have one.
        view.performClick();
    }

    @Test
    public void serviceFeeBillOpensItsBreakdownAndPayroll() throws InterruptedException {
        Session.login("13800138000");

        Activity bills = Robolectric.buildActivity(MyPayDetailActivity.class).setup().get();
        Session.pass();
        // Tapping the service-fee row must start MyPayDetailStatusNewActivity, which is built next
        // from that Intent.
        tapRow(bills, "服务费");
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(MyPayDetailStatusNewActivity.class.getName(), next.getComponent().getClassName());

        Activity breakdown = Robolectric.buildActivity(MyPayDetailStatusNewActivity.class, next).setup().get();
        Session.pass();
        assertEquals("服务费", ((TextView) breakdown.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("120.00", ((TextView) breakdown.findViewById(R.id.tv_detail_money)).getText().toString());
        tapRow(breakdown, "查看工资单");
        Intent payroll = Session.nextStarted();
        assertNotNull(payroll);
        assertEquals(MPaasH5PageActivity.class.getName(), payroll.getComponent().getClassName());
        // The payroll link must open the H5 page with fromPage set to the payroll key from
        // MPaasConstants.
        assertEquals(MPaasConstants.MPAAS_KEY_PAYROLL, payroll.getStringExtra("fromPage"));
    }

    @Test
    public void salaryBillOfThisMonthOpensItsDetail() throws InterruptedException {
        Session.login("13800138000");

        Activity bills = Robolectric.buildActivity(PaymentDetailActivity.class).setup().get();
        Session.pass();
        // The label is built from the clock: minusMonths(1) picks the previous month, and in
        // January it also steps back the year, so the row text follows the salary month that the
        // bills pay.
        tapRow(bills, YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy年MM月工资")));
        Intent next = Session.nextStarted();
        assertNotNull(next);
        assertEquals(PaymentDetailInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PaymentDetailInfoActivity.class, next).setup().get();
        Session.pass();
        // The detail screen reuses the tv_pay_type id, here for the place the salary came from,
        // and tv_status must read as paid in.
        assertEquals("浦东物流中心", ((TextView) detail.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("已到账", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void hourlyMoneyFlowListsIncomeAndWithdrawals() throws InterruptedException {
        Session.login("13800138000");

        Activity flow = Robolectric.buildActivity(HourlyPaymentDetailActivity.class).setup().get();
        Session.pass();
        View root = flow.getWindow().getDecorView();
        // Each find must hit a shown, laid-out view. Amounts carry a sign and 元, for example
        // +110.00元 for income and -23.60元 for a withdrawal.
        assertNotNull(find(root, "日结提现到支付宝"));
        assertNotNull(find(root, "-23.60元"));
        assertNotNull(find(root, "+110.00元"));
    }
}
