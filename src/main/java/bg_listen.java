/*
 * Forwards only the "bg" action command to theframe's backgroundf method; any other command is
 * ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class handles changing of background
*/

class bg_listen implements  ActionListener{  
  theframe app;

  public bg_listen(theframe app){
    this.app = app;
  }

  public void actionPerformed(ActionEvent e){
    if(e.getActionCommand().equals("bg"))
      app.backgroundf();
  }
  
}
