import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class handles the design button
*/

class bt_listen3 implements ActionListener{
  theframe app;

  public bt_listen3(theframe app){
    this.app = app;
  }

  public void actionPerformed(ActionEvent e){

    // Only the "design" command acts, and others are ignored.
    if(e.getActionCommand().equals("design")){//design
      app.designf();

    }
  }
}
