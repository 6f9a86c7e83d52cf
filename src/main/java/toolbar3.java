/*
 * Puts one buttons3 in a horizontal toolbar that cannot float; theframe picks play animations
 * through but3's anim_list.
 */
import javax.swing.BoxLayout;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class toolbar3 extends JToolBar {
  buttons3 but3;
  theframe app;

  Border emptyBorder = new EmptyBorder(0, 0, 0, 0);

  public toolbar3(theframe app) {
    this.app = app;
    but3 = new buttons3(app);

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setFloatable(false);
    add(but3);
  }
}
