/*
 * Returns the shared clear module once three gates pass: the shared environment is created if
 * absent, the native library must load, and the authorization code must pass AuthChecker. Any
 * failure at these gates surfaces as a SecurityException. On success the singleton receives the
 * context, function manager and a newly loaded config, and the process id and name are logged.
 */
package com.qihoo360.plugin.clear;

import android.content.Context;

import clear.sdk.AuthChecker;
import clear.sdk.ClearConfig;
import clear.sdk.ClearEnv;
import clear.sdk.ClearEnvFactory;
import clear.sdk.ClearModuleImpl;
import clear.sdk.ProcessUtils;

import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IFunctionManager;
import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import unnamed.StringConcat;

public class Entry {
   private static final String TAG = Entry.class.getSimpleName();

   public static IClearModule getModule(Context context, IFunctionManager functionManager, String authCode) {
      // ClearEnv.env is static, so only the first call in a process builds it.
      if (ClearEnv.env == null) {
         ClearEnv.env = ClearEnvFactory.create(context);
      }

      try {
         boolean loaded = NativeFuncsImpl.getInstance(context).tryLoadNativeLib();
         // The exception thrown for a false result is caught just below, so a false result and a
         // thrown error both become the same SecurityException with the cause attached.
         if (!loaded) {
            throw new ClearSDKException("native load failed!", 4);
         }
      } catch (Throwable e) {
         throw new SecurityException("authorization code check,native load failed!", e);
      }

      int authResult = AuthChecker.check(context, authCode);
      // The check fails only for 0 (wrong code) and 2 (expired code); every other result is
      // accepted.
      if (authResult == 0) {
         throw new SecurityException(StringConcat.join("clear_sdk authorization code error, please check ", authCode));
      } else if (2 == authResult) {
         throw new SecurityException(StringConcat.join("clear_sdk authorization code out of date ", authCode));
      } else {
         // Each successful call overwrites the singleton's context, function manager and config
         // with the latest values.
         ClearModuleImpl module = ClearModuleImpl.getInstance();
         module.context = context;
         module.functionManager = functionManager;
         ClearModuleImpl.config = ClearConfig.load(context);
         OpLog.log(1, TAG, StringConcat.builder("clear_sdk version:7.2.7.1004 pid:").append(android.os.Process.myPid())
               .append(",pname: ").append(ProcessUtils.getProcessName()).toString(), "clear_sdk_trash_clear");
         return module;
      }
   }
}
