package com.sj56.hfw.presentation.user.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.BackendRule;
import com.sj56.hfw.Session;
import com.sj56.hfw.presentation.main.MyPdfViewActivity;
import com.sj56.hfw.presentation.main.user.protocol.UserRightsProtectActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My contracts, opened from the rights page: the user's contracts show as rows; a signed one opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The contract list, laid out as on a phone screen. */
    static View laidOut(Activity list) {
        View rows = list.findViewById(R.id.rv_content);
        // The list has no row views until it is measured and laid out, so it gets an exact
        // 1080×1920 phone size first.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void signedContractShowsAsARowAndOpensAsPdf() throws InterruptedException, IOException {
        Session.login("13600136000");
        Activity rights = Robolectric.buildActivity(UserRightsProtectActivity.class).setup().get();
        rights.findViewById(R.id.cl_contract).performClick();
        Intent next = Session.nextStarted();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(SignActivity.class, next).setup().get();
        Session.pass();
        // Lookups on the list return the first row's views, which here is the signed contract.
        View row = laidOut(list);
        assertEquals("公司名称：好服务人力资源有限公司", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // the seed signed it on the 2nd of the month before its own (the seed's month is the current one)
        assertEquals("签署时间：" + YearMonth.now().minusMonths(1) + "-02 09:30:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        // its signed file opens in the PDF viewer (Robolectric has no PDF renderer to draw its page)
        row.findViewById(R.id.cl_item).performClick();
        Intent viewer = Session.nextStarted();
        assertEquals(MyPdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's url is fetched directly to check the file, since the page itself cannot be
        // drawn here.
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(viewer.getStringExtra("url")).build()).execute()) {
            // ISO-8859-1 maps each byte to one char, so the "%PDF" header reads back exactly from
            // binary content.
            assertTrue(new String(file.body().bytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }
    }
}
