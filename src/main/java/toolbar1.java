/*
 * Stacks a palette over buttons1 in a vertical toolbar that cannot float, using the frame's panel
 * color. Struts leave 2-pixel gaps above each part and 70 pixels below.
 */
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class toolbar1 extends JToolBar {
  palette pal;
  buttons1 but1;
  theframe app;
  ButtonGroup group;

  Border emptyBorder = new EmptyBorder(2, 2, 2, 2);

  public toolbar1(theframe app) {
    super();
    this.app = app;

    pal = new palette(app);
    but1 = new buttons1(app);

    setBackground(app.color1);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setFloatable(false);
    add(Box.createVerticalStrut(2));
    add(pal);
    add(Box.createVerticalStrut(2));
    add(but1);
    add(Box.createVerticalStrut(70));
  }
}
