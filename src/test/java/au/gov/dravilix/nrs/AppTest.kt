/*
 * Base class for the app tests: the device is installed once per class before any test, and the
 * servers are started before each test and stopped after it. The remote-config property a test may
 * set is also cleared after each test.
 */
package au.gov.dravilix.nrs

import org.junit.After
import org.junit.Before
import org.junit.BeforeClass

/** A test through the app: the device's key store before the app starts, the server stand-ins around each test. */
abstract class AppTest {
    @Before
    fun servers() = AppHarness.startServers()

    @After
    fun stop() {
        AppHarness.stopServers()
        System.clearProperty("nrs.remoteConfig")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun device() = AppHarness.installDevice()
    }
}
