/*
 * Turns the tool panel's action commands into calls on theframe by comparing the command string
 * against each known command in turn. A command that matches none of them does nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class handles the tool buttons
*/

class bt_listen implements ActionListener{
  theframe app;

  public bt_listen(theframe app){
    this.app = app;
  }

  public void actionPerformed(ActionEvent e){
    if(e.getActionCommand().equals("move")){//Move
      // Move and spin run only when the current frame number is above zero, so frame zero is never
      // shifted or spun.
      if(app.ds.fnum>0)
        app.movef();

    }else if(e.getActionCommand().equals("spin")){//Spin
      if(app.ds.fnum>0)
        app.spinf();

    }else if(e.getActionCommand().equals("pen1")){//Normal pen mode
      app.pen1f();

    }else if(e.getActionCommand().equals("pen2")){//All layers pen mode
      app.pen2f();

    }else if(e.getActionCommand().equals("flat")){//Flatten layers
      // Before flattening, the layer 1 toggle is selected if it isn't already, and its panel is
      // repainted so the new selection shows before flatf runs.
      if(!app.tbar1.but1.bt_lay1.getModel().isSelected()){
        app.tbar1.but1.bt_lay1.setSelected(true);
        app.tbar1.but1.repaint();
      }
      app.flatf();
    }else if(e.getActionCommand().equals("1")){//Layer 1
      app.lay1f();

    }else if(e.getActionCommand().equals("2")){//Layer 2
      app.lay2f();

    }else if(e.getActionCommand().equals("3")){//Layer 3
      app.lay3f();

    }else if(e.getActionCommand().equals("copy")){//Copy
      app.copyf();

    }else if(e.getActionCommand().equals("save")){//Save
      app.savef();

    }else if(e.getActionCommand().equals("help")){//help
      app.helpf();
    }

  }

}
