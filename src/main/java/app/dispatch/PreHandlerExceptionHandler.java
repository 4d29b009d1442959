package app.dispatch;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import z7.y_2;
import z7.z_2;

/**
 * Passes the exception to the handler returned by Thread's hidden static
 * getUncaughtExceptionPreHandler method on API levels 26 and 27; on all other
 * levels it does nothing. The reflective lookup is done once and cached.
 */
public final class PreHandlerExceptionHandler extends V5.a_2 implements z_2 {
    public PreHandlerExceptionHandler(){
        super(y_2.p);
    }

    // Holds this object until the lookup has run, then the Method found or null.
    private volatile Object _preHandler = this;

    @Override
    public final void handleException(Throwable x) throws IllegalAccessException, InvocationTargetException{
        // Only API levels 26 and 27 get past these two checks.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return;
        Object cached = _preHandler;
        Method preHandler;
        if(cached != this){
            preHandler = (Method)cached;
        } else {
            // A failed lookup, or one finding a non-public or non-static method, is cached as
            // null, so it is never retried.
            try{
                preHandler = java.lang.Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class[])null);
                if(!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers()))
                    preHandler = null;
            }
            catch (Throwable e){
                preHandler = null;
            }
            _preHandler = preHandler;
        }
        Object result = null;
        if(preHandler != null){
            // The receiver is null because the method was checked to be static; exceptions from
            // invoke propagate to the caller.
            result = preHandler.invoke((Object)null, (Object[])null);
        }
        // A null result or one that is not an UncaughtExceptionHandler is ignored.
        if(result==null || !(result instanceof Thread.UncaughtExceptionHandler)) return;
        ((Thread.UncaughtExceptionHandler)result).uncaughtException(Thread.currentThread(), x);
    }
}
