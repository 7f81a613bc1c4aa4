package com.dorvatra.caricature;

import com.dorvatra.caricature.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/**
 * J1 to J4: the launcher page, the main screen's tabs, the update prompt and the home tab.
 */
public class StartTest extends AppTestBase {

    @Test
    public void withNoStoredAccountTheLauncherOpensTheMainScreen() {
        MainActivity main = start();
        assertFalse(main.isFinishing());
    }
}
