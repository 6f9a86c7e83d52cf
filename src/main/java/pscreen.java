/*
 * Shows a grid of bulb icons on a black panel and plays bulb animations on it with a Swing timer.
 * make_final turns the source animation p_anim into f_anim, whose frames also switch off bulbs lit
 * in the previous frame. Because of that, each tick rpaint only has to paint the listed bulbs over
 * what is already on screen. startAnimation and stopAnimation drive the timer, and frozen blocks
 * restarts until it is cleared. playAnimation advances finc each tick and, in loop mode, swaps in
 * the next stored sample when one ends.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

class pscreen extends JPanel implements Serializable
{
 theframe app;
 animation p_anim;
 animation f_anim;
 Timer timer;
 int xstart,ystart,k,prev_finc;
 int w,h,bulb_inc,fps = 24,bgcol;
 int xpos[],ypos[];
 int anim_inc;
 int totf,finc,bcnt;
 int delay,play_bcnt;
 int x,y;
 /**
  * Per-bulb scratch marks used by make_final, sized for the 38 x 26 grid.
  */
 int chk[] = new int[988];
 int anim_cnt,inc;
 int f_bulb_inc,cur_cnt;
 /**
  * Set by stopAnimation; while true, startAnimation does nothing.
  */
 boolean frozen = false;
 String out_str;
 Point pnt[] = new Point[988]; 
 ImageIcon[] ibulbs;
 pbulb playb[];
 /**
  * In loop mode playAnimation cycles through app.samp.anims, using cur_cnt as the frame count and
  * anim_inc as the next index.
  */
 boolean loop = false,next_anim = false;
 Rectangle area1;
 
 pscreen(theframe rf,int xx,int yy,int ww,int hh)
  {
   app = rf;
   time_listen1 ltime_listen = new time_listen1(app);
   key_listen2 lkey_listen = new key_listen2(app);  
   // With the default 24 fps the delay is 1100/24 = 45 ms; the else branch avoids dividing by
   // zero.
   if(fps > 0)
    delay = 1100/fps;
   else
    delay = 24;
   timer = new Timer(delay,ltime_listen);
   timer.setInitialDelay(0);
   timer.setCoalesce(true);

   x = xx;
   y = yy;
   w = ww;
   h = hh;
   setBounds(xx,yy,ww,hh);
   area1 = getBounds();
   addKeyListener(lkey_listen);  
   ibulbs = app.ibulbs;
   playb = new pbulb[app.num_bulbs];
   xpos = new int[app.num_bulbs];
   ypos = new int[app.num_bulbs];
   
   // lay the bulbs out on a 38 x 26 grid with 13 pixel spacing
   xstart = 13;
   ystart = 13;
   k=0;
   for(int j=0;j<26;j++)
    {
     for(int i=0;i<38;i++)
      {
       xpos[k] = xstart;
       ypos[k] = ystart;
       pnt[k] = new Point(xpos[k],ypos[k]);
       xstart+=13;
       k++;
      }
     xstart = 13;
     ystart+=13;
    }
   setBackground(Color.black);
   
   for(int kk=0;kk<app.num_bulbs;kk++)
    {
     playb[kk] = new pbulb(pnt[kk],13,13);
     playb[kk].addc(999);
    }
  }
  
   // builds f_anim from p_anim: each frame also resets bulbs lit in the previous frame to the background colour
   public void make_final()
    {
     f_anim = new animation(p_anim.cnt,p_anim.bg);
     finc = 0;
     // Frame 0 treats the last frame as its previous one, so a looping animation clears the last
     // frame's bulbs.
     prev_finc = p_anim.cnt-1;
     for(int i=0;i<app.num_bulbs;i++)
      chk[i] = 0;
     for(int i=0;i<p_anim.cnt;i++)
      {
       f_bulb_inc = 0;
       bcnt = 0;
       // Mark with 1 every bulb lit in the previous frame.
       for(int k=0;k<app.num_bulbs;k++)
        {
         for(int j=0;j<p_anim.frms[prev_finc].cnt;j++)
          {
           if(playb[p_anim.frms[prev_finc].blb[j].pos].p.equals(playb[k].p))
            {
             chk[k] = 1;
            }
          }
        }
       // Mark current-frame bulbs with 3, overriding 1, and count them; any 1 left over is a bulb
       // to switch off.
       for(int k=0;k<app.num_bulbs;k++)
        {
         for(int j=0;j<p_anim.frms[finc].cnt;j++)
          {
           if(playb[p_anim.frms[finc].blb[j].pos].p.equals(playb[k].p))
            {
             bcnt++;
             chk[k] = 3;
            }
          }
        }
       for(int k=0;k<app.num_bulbs;k++)
        {
         if(chk[k] == 1)
          bcnt++;
        }
       // Example: previous frame lit {5,6} and current frame {6,7} gives bcnt 2 + 1 = 3 entries: 6
       // and 7 with their colours, then 5 in the background colour.
       f_anim.frmsf(i,bcnt);
       for(int k=0;k<app.num_bulbs;k++)
        {
         for(int j=0;j<p_anim.frms[finc].cnt;j++)
          {
           if(playb[p_anim.frms[finc].blb[j].pos].p.equals(playb[k].p))
            {
             f_anim.frms[i].blbf(f_bulb_inc,k,p_anim.frms[finc].blb[j].col);
             f_bulb_inc++;
             // Clearing here and in the next loop leaves chk all zero, ready for the next frame.
             chk[k] = 0;
             break;
            }
          }
        }
       for(int k=0;k<app.num_bulbs;k++)
        {
         if(chk[k] == 1) 
          {
           f_anim.frms[i].blbf(f_bulb_inc,k,p_anim.bg);
           f_bulb_inc++;
           chk[k] = 0;
          }
        }
       prev_finc = finc;
       finc++;
      }
     // Reset so that playback starts at frame 0.
     finc = 0;
     prev_finc = p_anim.cnt-1;
    }
  
  public void startAnimation()
   {
    if(!frozen && !timer.isRunning())
     {
      // Animations tagged mem were already built by make_final, so they are used as they are.
      if(p_anim.kind != "mem")
       make_final();
      else f_anim = p_anim;
      timer.start();
     }
   }

  public void playAnimation()
   {
    if(loop)
     {
      // The current sample has ended, so switch to the next stored one.
      if(finc >= cur_cnt)
       {
        next_anim = true;
        finc = 0;
       }
      if(next_anim)
       {
        stopAnimation();
        p_anim = null;
        p_anim = (animation)app.samp.anims.elementAt(anim_inc);
        bgcol = p_anim.bg;
        // repaint fills every bulb with the new bgcol before the new frames are drawn over it.
        repaint();
        if(p_anim.kind == "mem")
         f_anim = p_anim;
        else
         make_final();
        cur_cnt = p_anim.cnt;
        next_anim = false;
        frozen = false;
        startAnimation();
        // anim_inc goes up by one until it passes num_anims, then returns to 0.
        if(anim_inc < app.samp.num_anims)
         anim_inc++;
        else
         anim_inc = 0;
        return;
       }
      else
       {
        // Draws only the current frame's entries straight onto the panel, outside paintComponent.
        Graphics g = getGraphics();
        rpaint(g);
        g.dispose();
        finc++;
        return;
       }
     }
    else
     {
      // Wraps back to frame 0 without painting on this tick.
      if(finc >= f_anim.cnt)
       {
        finc=0;
        return;
       }
      else
       {
        Graphics g = getGraphics();
        rpaint(g);
        g.dispose();
        finc++;
       }
     }
   }
   
  public void stopAnimation()
   {
    if(timer.isRunning())
     {
      timer.stop();
      // frozen stays true until something clears it, as slide_listen2 does, so startAnimation will
      // not restart the timer before then.
      frozen = true;
     }
   }

  public void newanim(animation panim)
   {
    // Takes the animation from app.ds.d_anim rather than from the argument.
    p_anim = app.ds.d_anim;
   }

  public void setup()
   {
    Graphics g = getGraphics();
    for(int i=0;i<app.num_bulbs;i++)
     ibulbs[p_anim.bg].paintIcon(this,g,xpos[i],ypos[i]);
   }   

  public void drawb(int p,int t,int im_x,int im_y,Graphics g)
   {
    ibulbs[t].paintIcon(this,g,im_x,im_y);
   }
   
  /**
   * Paints only the bulbs listed in frame finc of f_anim, at their grid points.
   */
  public void rpaint(Graphics gc)
   {
    for(int i=0;i<f_anim.frms[finc].cnt;i++)
     {
      ibulbs[f_anim.frms[finc].blb[i].col].paintIcon(this,gc,playb[f_anim.frms[finc].blb[i].pos].p.x,playb[f_anim.frms[finc].blb[i].pos].p.y);
     }
   }

  public void updatef()
   {
    update(getGraphics());
   }

  public synchronized void update(Graphics g)
   {
    paint(g);
   }
   
  /**
   * Full repaint that sets every bulb to bgcol; later ticks draw the frames over it through
   * rpaint.
   */
  public void paintComponent(Graphics gc)
   {
    super.paintComponent(gc);
    for(int j=0;j<app.num_bulbs;j++)
     ibulbs[bgcol].paintIcon(this,gc,xpos[j],ypos[j]);
   }  
 }
