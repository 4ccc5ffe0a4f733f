/*
 * Checks that Robolectric creates YdMasterApplication as the app, and that the first line logged
 * under JzUnionSDK.TAG is the one JzApplication.onCreate writes, ending in the application's
 * package name.
 */
package com.yd.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YdMasterApplicationTest {

    @Test
    public void manifestStartsTheChannelsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YdMasterApplication);
        assertEquals("application set up: com.valmerel.zscy.bm", ShadowLog.getLogsForTag(JzUnionSDK.TAG).get(0).msg);
    }
}
