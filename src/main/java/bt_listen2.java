import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class handles the frame navigation and play buttons
*/

class bt_listen2 implements ActionListener{
  theframe app;

  public bt_listen2(theframe app){
    this.app = app;
  }

  public void actionPerformed(ActionEvent e){

    // Commands must match those set on the navigation and play buttons, and others are ignored.
    if(e.getActionCommand().equals("prev")){//prev
      app.prevf();

    }else if(e.getActionCommand().equals("next")){//next
      app.nextf();

    }else if(e.getActionCommand().equals("play")){//play
      app.playf();

    }

  }
}
