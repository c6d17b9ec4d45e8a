/*
 * A cacheable tag function that returns the platform's release version string,
 * Build.VERSION.RELEASE, wrapped as a TypeSystem value.
 */
package unnamed;

import android.os.Build;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.midtier.proto.containertag.TypeSystem;

import java.util.Map;

class OsVersionFunction extends FunctionImplementation {
  private static final String functionName = FunctionType.OS_VERSION.toString();

  public static String getFunctionName() {
    return functionName;
  }

  public OsVersionFunction() {
    super(functionName);
  }

  @Override
  public boolean isCacheable() {
    return true;
  }

  @Override
  public TypeSystem.Value evaluate(Map<String, TypeSystem.Value> params) {
    // The params map is never read, so any map, including an empty one, gives the same result.
    return TypeUtils.toValue(Build.VERSION.RELEASE);
  }
}
