/*
 * Puts one buttons2 in a horizontal toolbar that cannot float; theframe reaches the frame slider
 * and its label through but2.
 */
import javax.swing.BoxLayout;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class toolbar2 extends JToolBar {
  buttons2 but2;
  theframe app;

  Border emptyBorder = new EmptyBorder(0, 0, 0, 0);

  public toolbar2(theframe app) {
    this.app = app;
    but2 = new buttons2(app);

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setFloatable(false);
    add(but2);
  }
}
