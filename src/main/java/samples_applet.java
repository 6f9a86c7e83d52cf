/*
 * Loads four built-in samples from samp_data, parses each frame's text into position and colour
 * pairs, and turns each result into a final animation on app.ps. The result is stored in anims and
 * its title is added to the animation list after the "loop samples" entry. app.ps must already
 * exist, and the last loaded sample is left installed on it.
 */
import java.util.StringTokenizer;
import java.util.Vector;

class samples_applet 
{
 theframe app;
 samp_data sampdata;
 int num_frames,data_inc;
 animation conv_anim,an;
 String file_name,title;
 int num_anims;
 Vector anims;

 public samples_applet(theframe app)
  {
   this.app = app;
   anims = new Vector();
   app.tbar3.but3.anim_list.insertItemAt("loop samples",0);
   sampdata = new samp_data(app);
   getfile(0,"drop");
   getfile(1,"cat");
   getfile(2,"balls");
   getfile(3,"fireworks");
  }

  // frame data is a comma separated list of position,colour pairs
  public void getfile(int samp_num,String title1)
   {
    int i=0,totb=0,pos=0,col,bcnt=0;
    boolean first=true;
    StringTokenizer parse1,parse2;

    an = new animation(sampdata.cnt[samp_num],sampdata.bgcol[samp_num]);
    for(i=0;i<sampdata.cnt[samp_num];i++)
     {
      // First pass counts pairs, so "12,3,40,5" gives totb 2; the second pass fills them in. first
      // carries over between frames, so each frame needs an even token count.
      parse1 = new StringTokenizer(sampdata.anim_data[samp_num][i],",");
      while(parse1.hasMoreTokens())
       {
        if(first)
         {
          pos = Integer.parseInt(parse1.nextToken());
          first = false;
         }
        else
         {
          col = Integer.parseInt(parse1.nextToken());             first = true;
          totb++;
	 }
       }
      an.frmsf(i,totb);
      parse2 = new StringTokenizer(sampdata.anim_data[samp_num][i],",");
      while(parse2.hasMoreTokens())
       {
        if(first)
         {
          pos = Integer.parseInt(parse2.nextToken());
          first = false;
         }
        else
         {
          col = Integer.parseInt(parse2.nextToken());
          first = true;
          an.frms[i].blbf(bcnt,pos,col);
          bcnt++;
         }
       }
      bcnt=0;
      totb=0;
     }
    // mem_anim replaces app.ps.p_anim and f_anim, and the stored entry is that f_anim.
    mem_anim();
    anims.insertElementAt(app.ps.f_anim,num_anims);
    app.tbar3.but3.anim_list.insertItemAt(title1,num_anims+1);
    num_anims++;
    // Once the count reaches num_samps-1 it is held at num_samps-2.
    if(num_anims == app.num_samps-1)
     num_anims = app.num_samps-2;
   }

  public void mem_anim()
   {
    app.ps.p_anim = an;
    app.ps.make_final();
    app.ps.f_anim.kind = "mem";
   }
 }
