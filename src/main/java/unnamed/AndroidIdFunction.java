/*
 * A cacheable tag function that returns the device's Settings.Secure ANDROID_ID as a TypeSystem
 * value. Its parameters are ignored.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.midtier.proto.containertag.TypeSystem;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Map;

class AndroidIdFunction extends FunctionImplementation {
    private static final String functionName = FunctionType.MOBILE_ADWORDS_UNIQUE_ID.toString();
    private final Context context;

    public static String getFunctionName() {
        return functionName;
    }

    public AndroidIdFunction(Context context) {
        super(functionName);
        this.context = context;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public TypeSystem.Value evaluate(Map<String, TypeSystem.Value> parameters) {
        String androidId = getAndroidId(context);
        // A null ID becomes TypeUtils.getDefaultValue() rather than a wrapped null.
        return androidId == null ? TypeUtils.getDefaultValue() : TypeUtils.toValue(androidId);
    }

    /**
     * The lookup is kept in its own protected method so tests can override it instead of reading
     * real device settings.
     */
    @VisibleForTesting
    protected String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
