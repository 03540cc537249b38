// Stand-in for LLibrary's Animation.
package net.ilexiconn.llibrary.server.animation;

public class Animation {

    private final int id;

    public Animation(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }
}
