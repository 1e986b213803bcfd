/*
 * Map of four visibility flags. isVisible and isWindowVisible are true when the source's b and c
 * equal 0, and the other two are stored as false; the no-argument form stays empty.
 */
package app.webview;

import com.ironsource.sdk.b.d_2;

import java.util.HashMap;

public final class VisibilityState extends HashMap<String, Object>{


    public VisibilityState(d_2 _visibilityState)
    {
        put( "isVisible" , ( _visibilityState.b == 0 ) );
        put( "isWindowVisible" , ( _visibilityState.c == 0 ) );
        put( "isShown" , false);
        put( "isViewVisible" , false);
    }

    public VisibilityState()
    {
    }

}
