// Stand-in for the phone's Nokia UI API, which no registry serves: the drawing extras the game
// uses beside Graphics.
package com.nokia.mid.ui;

public interface DirectGraphics {
    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
