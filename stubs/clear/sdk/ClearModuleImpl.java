package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IFunctionManager;

/**
 * Stand-in for the clean SDK's module (see README): the shared instance and what it was handed.
 */
public class ClearModuleImpl implements IClearModule {

    private static final ClearModuleImpl INSTANCE = new ClearModuleImpl();

    public static ClearConfig config;

    public Context context;

    public IFunctionManager functionManager;

    public static ClearModuleImpl getInstance() {
        return INSTANCE;
    }
}
