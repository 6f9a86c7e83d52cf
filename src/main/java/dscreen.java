import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import javax.swing.JPanel;

/**
 * The design board: 38 x 26 bulbs over three layers (opnts) of frames. The board shows the current
 * frame of the three layers on the background colour; where layers overlap, the higher one wins.
 */
class dscreen extends JPanel implements Serializable
{
 theframe app;
 pbulb designb[];
 Rectangle rec[];
 Rectangle srec;
 anim_obj opnts[];
 frames play_frames[];
 animation d_anim;
 int fnum,old_fnum,totf,anim_obj_num,cval,bgcol;
 boolean mv = false,pen2 = false;

 dscreen(theframe rf,int xx,int yy,int ww,int hh)
  {
   app = rf;
   setBounds(xx,yy,ww,hh);
   setBackground(Color.black);
   designb = new pbulb[app.num_bulbs];
   rec = new Rectangle[app.num_bulbs];

   // lay the bulbs out as pscreen does: a 38 x 26 grid with 13 pixel spacing from (13,13)
   for(int b=0;b<app.num_bulbs;b++)
    {
     designb[b] = new pbulb(new Point(13+(b%38)*13,13+(b/38)*13),13,13);
     designb[b].addc(bgcol);
     rec[b] = new Rectangle(designb[b].p.x,designb[b].p.y,13,13);
    }
   srec = new Rectangle(13,13,38*13,26*13);

   // built while fnum is 0, so each layer gets its first frame at index 0
   opnts = new anim_obj[3];
   for(int i=0;i<3;i++)
    opnts[i] = new anim_obj(app,this,srec);

   setFocusable(true);
   addKeyListener(new key_listen1(app));
   MouseAdapter lmouse = new MouseAdapter()
    {
     public void mousePressed(MouseEvent e)
      {
       requestFocus();
       paintb(e.getPoint());
      }
     public void mouseDragged(MouseEvent e)
      {
       paintb(e.getPoint());
      }
    };
   addMouseListener(lmouse);
   addMouseMotionListener(lmouse);
  }

  // lights the bulb under the pointer in cval on the current layer, or on all three with pen 2
  void paintb(Point m)
   {
    for(int b=0;b<app.num_bulbs;b++)
     {
      if(rec[b].contains(m))
       {
        for(int i=0;i<3;i++)
         {
          if(pen2 || i == anim_obj_num)
           opnts[i].addb(designb[b].p,cval);
         }
        update();
        return;
       }
     }
   }

  // the bulb whose point is p, or -1 for a point off the board
  int bulb(Point p)
   {
    int col = (p.x-13)/13, row = (p.y-13)/13;
    if(!srec.contains(p) || p.x != 13+col*13 || p.y != 13+row*13)
     return -1;
    return row*38+col;
   }

  // colours of frame f of the three layers on the background; layer 3 lies over 2, 2 over 1
  int[] colours(int f)
   {
    int cols[] = new int[app.num_bulbs];
    for(int b=0;b<app.num_bulbs;b++)
     cols[b] = bgcol;
    for(int i=0;i<3;i++)
     {
      frame_obj fo = (frame_obj)opnts[i].frm.elementAt(f);
      for(int k=0;k<fo.pcnt;k++)
       {
        lpoints lp = (lpoints)fo.pnt.elementAt(k);
        int b = bulb(lp.p);
        if(b >= 0)
         cols[b] = lp.col;
       }
     }
    return cols;
   }

  public void update()
   {
    repaint();
   }

  public void drawb(int b)
   {
    Graphics g = getGraphics();
    if(g != null)
     app.ibulbs[designb[b].col].paintIcon(this,g,designb[b].p.x,designb[b].p.y);
   }

  public void paintComponent(Graphics gc)
   {
    super.paintComponent(gc);
    int cols[] = colours(fnum);
    for(int b=0;b<app.num_bulbs;b++)
     {
      designb[b].col = cols[b];
      app.ibulbs[cols[b]].paintIcon(this,gc,designb[b].p.x,designb[b].p.y);
     }
   }

  // play_frames: every bulb of every frame, 999 where unlit; d_anim: the lit bulbs alone
  public void calc()
   {
    play_frames = new frames[totf];
    d_anim = new animation(totf,bgcol);
    for(int i=0;i<totf;i++)
     {
      int cols[] = colours(i);
      int lit = 0;
      play_frames[i] = new frames(app.num_bulbs);
      for(int b=0;b<app.num_bulbs;b++)
       {
        if(cols[b] == bgcol)
         cols[b] = 999;
        else
         lit++;
        play_frames[i].blbf(b,b,cols[b]);
       }
      d_anim.frmsf(i,lit);
      lit = 0;
      for(int b=0;b<app.num_bulbs;b++)
       {
        if(cols[b] != 999)
         d_anim.frms[i].blbf(lit++,b,cols[b]);
       }
     }
   }

  // merges every frame of layers 2 and 3 into layer 1, in the order the board shows them
  public void flatn()
   {
    for(int i=0;i<opnts[0].frm.size();i++)
     {
      frame_obj f1 = (frame_obj)opnts[0].frm.elementAt(i);
      for(int l=1;l<3;l++)
       {
        frame_obj fl = (frame_obj)opnts[l].frm.elementAt(i);
        for(int k=0;k<fl.pcnt;k++)
         {
          lpoints lp = (lpoints)fl.pnt.elementAt(k);
          f1.pntf(lp.p,lp.col);
         }
        fl.removef();
       }
     }
    update();
   }
 }
