// Stand-in for a player/video-controls updater of unknown origin; records its updates.
package player;

public class PlayerController {
    public int updateCount;

    public void update() {
        updateCount++;
    }
}
