package app.player2;

public abstract class PlayerStyleable {
   /**
    * Holds a single entry, so only index 0 is valid.
    */
   public static final int[] styleIds = new int[]{2130969132};
}
