/*
 * Sets the playback rate from a slider. A value of 0 stops and freezes playback; any other value
 * sets the timer delay to 1100/fps, so 10 gives 110 ms, and restarts playback if it was frozen.
 */
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class slide_listen2 implements ChangeListener {
  theframe app;
  
  public slide_listen2(theframe cp)
   {
    app = cp;
   }
  public void stateChanged(ChangeEvent e)
   {
    JSlider slider = (JSlider)e.getSource();
    app.ps.fps = slider.getValue();
    if(app.ps.fps==0)
     {
      if(!app.ps.frozen)
       {
           app.ps.stopAnimation();
           app.ps.frozen = true;
       }
     }
    else
     {
      app.ps.delay = 1100/app.ps.fps;
      app.ps.timer.setDelay(app.ps.delay);
      if(app.ps.frozen)
       {
        app.ps.frozen = false;
        app.ps.startAnimation();
       }
     }
   }    
 }
