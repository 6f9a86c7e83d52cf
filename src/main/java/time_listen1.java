/*
 * Passes each action event it receives to the play screen's playAnimation method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class time_listen1 implements ActionListener {
  theframe app;

  public time_listen1(theframe app) {
    this.app = app;
  }

  public void actionPerformed(ActionEvent e) {
    app.ps.playAnimation();
  }
}
