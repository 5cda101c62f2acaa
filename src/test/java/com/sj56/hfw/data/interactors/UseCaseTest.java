/*
 * Tests how UseCase chooses a base URL for each service type, and the token it copies into
 * Constants. Probe subclasses UseCase so a test can call ApiClient and read the resulting newUrl.
 * The first test checks one fresh instance per service type. The second test reuses one instance
 * to show that its URL stays fixed after the first choice while the token is read again on each
 * call.
 */
package com.sj56.hfw.data.interactors;

import static org.junit.Assert.assertEquals;

import com.sj56.hfw.config.Constants;
import com.sj56.hfw.data.interactors.base.ServiceTypeEnum;
import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.utils.SharePrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The base URL UseCase picks per service type, and the token it hands to the network layer.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    static class Probe extends UseCase<Probe.Api> {
        interface Api {
        }

        /**
         * ApiClient sets newUrl as a side effect, and pick returns it.
         */
        String pick(String serviceType) {
            ApiClient(serviceType);
            return newUrl;
        }
    }

    @Test
    public void serviceTypeSelectsHostAndPath() {
        assertEquals("https://logistics.example/howard/", new Probe().pick(ServiceTypeEnum.HOWARD));
        assertEquals("https://logistics.example/", new Probe().pick(ServiceTypeEnum.NONE_HFW));
        assertEquals("https://common.example/flash/", new Probe().pick(ServiceTypeEnum.FLASH));
        assertEquals("https://common2.example/suez/", new Probe().pick(ServiceTypeEnum.SUEZ));
        assertEquals("https://common2.example/", new Probe().pick(ServiceTypeEnum.NONE_CORE2));
        assertEquals("https://logistics.example/rx/gateway/celaya-service/",
                new Probe().pick(ServiceTypeEnum.CELAYA));
    }

    @Test
    public void firstChoiceStaysAndTokenFollowsStore() {
        Probe probe = new Probe();
        new SharePrefrence().setToken("t-1");
        probe.pick(ServiceTypeEnum.STALLONE);
        assertEquals("t-1", Constants.accessToken);

        // A null stored token is expected to reach Constants.accessToken as an empty string.
        new SharePrefrence().setToken(null);
        // The same probe still returns the STALLONE URL when asked for TIGA.
        assertEquals("https://common.example/stallone/", probe.pick(ServiceTypeEnum.TIGA));
        assertEquals("", Constants.accessToken);
    }
}
