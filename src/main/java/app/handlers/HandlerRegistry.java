/*
 * Keeps a thread-safe map from handler names to handler objects, all built over one shared host,
 * and hands out a token for each name that is registered successfully.
 */
package app.handlers;

import graphics.EglCore;

import java.util.concurrent.ConcurrentHashMap;

import tokens.HandlerToken;

import bitmap.BitmapWrapper;

import colorpicker.ToolSets;

import analytics.ReservedEventNames;

public final class HandlerRegistry implements HandlerProvider {
    public static volatile HandlerRegistry INSTANCE;
    public final BitmapWrapper host;
    public final ConcurrentHashMap<String, Object> handlers;

    public HandlerRegistry(BitmapWrapper host) {
        ToolSets.requireNonNull(host);
        this.host = host;
        this.handlers = new ConcurrentHashMap<>();
    }

    public final HandlerToken createHandler(HandlerToken token, String s) {
        // Reserved names and names that already have a handler get none.
        if(ReservedEventNames.RESERVED.contains(s) || (!s.isEmpty() && this.handlers.containsKey(s) && this.handlers.get(s) != null)) {
            return null;
        }
        Object handler = null;
        // Only fiam, crash and clx produce a handler; any other name falls through to a null
        // result.
        if("fiam".equals(s)) {
            handler = new EglCore(this.host, token);
        }
        else if(!"crash".equals(s) && !"clx".equals(s)) {
            handler = null;
        }
        else {
            handler = new wrappers.BitmapWrapper(this.host, token);
        }
        if(handler != null) {
            // putIfAbsent settles a race between threads that both passed the check above: only
            // the first insert wins, and the others get null.
            if(this.handlers.putIfAbsent(s, handler) != null) {
                return null;
            }
            return new HandlerToken(this, 4, s);
        }
        return null;
    }
}
