// Stand-in for the GL20 of a phone's GPU: draws nothing, hands out object ids and reports every
// shader compiled and every program linked, so libGDX's SpriteBatch and Texture work for real.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

final class NoOpGL20 implements InvocationHandler {
    private int lastId;

    static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, new NoOpGL20());
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : "NoOpGL20";
        }
        if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class) return ++lastId;
        if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer) {
            IntBuffer ids = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, ++lastId);
            return null;
        }
        // Compile and link status always read as 1 and every other queried parameter as 0, where a
        // real GL reports the driver's values.
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int parameter = (Integer) args[1];
            boolean ok = parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS;
            ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
            return null;
        }
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        return null;
    }
}
