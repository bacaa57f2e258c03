// Stand-in for Minecraft 1.20.1's KeyMapping: a key the host holds down or lets go.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    public boolean m_90859_() { return isDown; }
    public void setDown(boolean down) { isDown = down; }
}
