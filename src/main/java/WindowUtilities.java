import javax.swing.UIManager;

/**
 * Window helpers. theframe sets the look and feel here before it builds its toolbars.
 */
public class WindowUtilities {

  /**
   * Sets Swing's cross-platform (Java) look and feel.
   */
  public static void setJavaLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    } catch(Exception e) {
      System.out.println("Error setting Java LAF: " + e);
    }
  }
}
