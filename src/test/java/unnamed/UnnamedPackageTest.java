/*
 * Tests classes of the unnamed package under Robolectric. They cover the log facade's level
 * filtering and null logger, the container provider's parts, the file store's reads and posts
 * against a local HTTP server and its choice of store by SDK level, the Android id and OS version
 * macros, a numeric comparison, scope ordering, and the block transform on shared state. LogFacade
 * is called statically, so its logger is shared by all tests; restoreLogger puts a DefaultLogger
 * back after each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.analytics.midtier.proto.containertag.TypeSystem;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.zzbx;
import com.google.tagmanager.Logger;
import com.google.tagmanager.NoopResolvedRuleBuilder;
import com.google.tagmanager.TypedNumber;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnnamedPackageTest {

    @After
    public void restoreLogger() {
        // Needed because the log test leaves a null logger behind.
        LogFacade.setLogger(new DefaultLogger());
    }

    @Test
    public void logFacadeLogsAtOrAboveTheLevelAndANullLoggerSilencesIt() {
        // Clears captured logs so the counts below start at zero. At the default WARNING level the
        // error is logged and the debug line is not, so exactly one entry appears.
        ShadowLog.clear();
        LogFacade.error("broken");
        LogFacade.debug("detail");
        assertEquals(1, ShadowLog.getLogsForTag("GoogleTagManager").size());
        assertEquals("broken", ShadowLog.getLogsForTag("GoogleTagManager").get(0).msg);
        assertEquals(Logger.LogLevel.WARNING, LogFacade.getLogLevel());

        // With no logger the level reads NONE and the next error is dropped, so the count stays at
        // 1.
        LogFacade.setLogger(null);
        assertNull(LogFacade.getLogger());
        assertEquals(Logger.LogLevel.NONE, LogFacade.getLogLevel());
        LogFacade.error("dropped");
        assertEquals(1, ShadowLog.getLogsForTag("GoogleTagManager").size());
    }

    @Test
    public void containerProviderHandsOutNoopParts() {
        ContainerProvider provider = new DefaultContainerProvider();
        ContainerFactory container = provider.getContainer("GTM-1");
        assertFalse(provider.isPreviewing());
        // Each factory in the chain is expected to hand out its default implementation.
        assertTrue(container.getRuleFactory().getValueFactory() instanceof DefaultValueBuilder);
        RuleSet ruleSet = container.getEnvironmentFactory().createRuleSet();
        // Rules are added, here an empty set, before a rule builder is asked for.
        ruleSet.addRules(Collections.<com.google.tagmanager.ResourceUtil.ExpandedFunctionCall>emptySet());
        assertTrue(ruleSet.createRuleBuilder() instanceof NoopResolvedRuleBuilder);
        // Each call in the chain returns the next node, and only the type reached at the end is
        // checked.
        ValueNode node = container.getEnvironmentFactory().createValueBuilder().createValueMapper("cpi")
                .map(TypeUtils.toValue("x")).getChild(1).getSlice(2).getRange(3).getIndex(4);
        assertTrue(node.getRuleFactory().getRuleSetFactory() instanceof DefaultRuleSet);
    }

    @Test
    public void fileStoreReadsWritesAndPicksTheStoreBySdk() throws Exception {
        final ByteArrayOutputStream posted = new ByteArrayOutputStream();
        // Port 0 lets the system pick a free port, read back when the URL is built. The handler
        // copies any request body into posted and answers with the 9 bytes of "container".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream body = exchange.getRequestBody();
            byte[] buffer = new byte[256];
            for (int n; (n = body.read(buffer)) != -1; ) {
                posted.write(buffer, 0, n);
            }
            byte[] answer = "container".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/c";
        try {
            FileStore store = new FileStoreFactory().create();
            // At Robolectric's default SDK level the factory picks FroyoFileStore and not
            // PreFroyoFileStore.
            assertTrue(store instanceof FroyoFileStore && !(store instanceof PreFroyoFileStore));
            InputStream in = store.open(url);
            byte[] read = new byte[9];
            // One read is expected to return all 9 bytes of the response.
            assertEquals(9, in.read(read));
            assertEquals("container", new String(read, "UTF-8"));
            store.close();
            // A write is still expected to work after close, and its body reaches the server as
            // "hit".
            store.write(url, "hit".getBytes("UTF-8"));
            assertEquals("hit", posted.toString("UTF-8"));
        } finally {
            server.stop(0);
        }
        // Overriding the package-private getSdkVersion to return 7, one level below Froyo's API
        // level 8, makes the factory choose PreFroyoFileStore.
        FileStoreFactory oldSdk = new FileStoreFactory() {
            @Override
            int getSdkVersion() {
                return 7;
            }
        };
        assertTrue(oldSdk.create() instanceof PreFroyoFileStore);
    }

    @Test
    public void macroFunctionsGiveTheAndroidIdAndOsVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes the Android id to the shadowed secure settings, and the function returns it as
        // the value's data.
        Settings.Secure.putString(context.getContentResolver(), "android_id", "abc123");
        assertEquals("abc123", new AndroidIdFunction(context).evaluate(new HashMap<String, TypeSystem.Value>()).data);
        AndroidIdFunction noId = new AndroidIdFunction(context) {
            @Override
            protected String getAndroidId(Context context) {
                return null;
            }
        };
        // When no id is found, the function returns the very same default value instance, so
        // assertSame holds.
        assertSame(TypeUtils.getDefaultValue(), noId.evaluate(new HashMap<String, TypeSystem.Value>()));
        assertEquals(Build.VERSION.RELEASE, new OsVersionFunction().evaluate(new HashMap<String, TypeSystem.Value>()).data);
        assertEquals("OS_VERSION", OsVersionFunction.getFunctionName());
    }

    @Test
    public void numericComparisonComparesNumbersAndRejectsOthers() {
        // The subclass supplies only the comparison. "5" against 3 gives true, while a non-numeric
        // "five" is expected to give false.
        NumericComparisonFunction greater = new NumericComparisonFunction("gt") {
            @Override
            protected boolean compareNumbers(TypedNumber number0, TypedNumber number1, Map<String, TypeSystem.Value> parameters) {
                return number0.compareTo(number1) > 0;
            }
        };
        Map<String, TypeSystem.Value> args = new HashMap<>();
        args.put("arg0", TypeUtils.toValue("5"));
        args.put("arg1", TypeUtils.toValue(3));
        assertEquals(true, greater.evaluate(args).data);
        args.put("arg0", TypeUtils.toValue("five"));
        assertEquals(false, greater.evaluate(args).data);
    }

    @Test
    public void scopesSortByUri() {
        ArrayList<Scope> scopes = new ArrayList<>(Arrays.asList(new Scope("https://b"), new Scope("https://a")));
        Collections.sort(scopes, new ScopeComparator());
        assertEquals("https://a", scopes.get(0).getScopeUri());
    }

    @Test
    public void blockTransformUpdatesTheSharedStateInPlace() {
        // Two separate objects get the same three starting fields. One is processed with 16-byte
        // input and output and a null marker, the other with a one-byte input, a null output and a
        // TransformMarker. bT must change, and both objects must end with equal bT and aK.
        zzbx state = new zzbx();
        zzbx same = new zzbx();
        state.D = same.D = 0x0F0F;
        state.T = same.T = 0x00FF;
        state.bT = same.bT = 0x1234;
        new BlockTransform(state, null).process(new byte[16], new byte[16]);
        new BlockTransform(same, new TransformMarker()).process(new byte[]{1}, null);
        assertNotEquals(0x1234, state.bT);
        assertEquals(state.bT, same.bT);
        assertEquals(state.aK, same.aK);
    }
}
