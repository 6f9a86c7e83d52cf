/*
 * Moves animations between applet parameters and the design view, and saves a design to the server
 * as an HTML page. getfile reads num, bgcol and the frames f1 to fN from the applet parameters
 * into a new animation an and adds it to the sample list. conv_anim replays an into the design
 * view, so getfile must run before it. savefile goes the other way: it writes each play frame's
 * set bulbs in the same comma-list form, wraps them in a page whose parameters getfile can read,
 * and posts the page with SendData.
 */
import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

class iohtml{
    theframe app;
    animation an;
    /**
     * pos1 is true when the next token is a position and false when it is a colour; each completed
     * pair sets it back to true.
     */
    boolean pos1=true;
    /**
     * bcnt is the slot the next bulb goes into within the current frame, and it starts again at 0
     * for each frame.
     */
    int bcnt,str_pos,str_col,bulb_data_cnt,num_frames,bg_col;
   
    public iohtml(theframe app){
        this.app=app;
    }

    public void getfile(){
        
        int bcnt2=0;
        str_pos=0;
        // num and bgcol must be integer strings; parseInt throws NumberFormatException on anything
        // else, including a missing parameter.
        num_frames=Integer.parseInt(app.aplt.getParameter("num"));  
		bg_col=Integer.parseInt(app.aplt.getParameter("bgcol")); 
		
		an=new animation(num_frames,bg_col);
		
        // Each frame string is read twice: the first pass counts the pairs so the frame can be
        // sized, and the second fills it. For example "5,2,7,3" gives frmsf(i,2), then bulbs 0 and
        // 1 from (5,2) and (7,3).
        for(int i=0;i<num_frames;i++){
             String frm=app.aplt.getParameter("f"+(i+1));
             StringTokenizer st = new StringTokenizer(frm, ",");
             while (st.hasMoreTokens()){
				if(pos1){
			        str_pos=Integer.parseInt(st.nextToken());
			        pos1=false; 
			    }else{
			        str_col=Integer.parseInt(st.nextToken());
			        pos1=true; 		    
			        // Only completed pairs are counted, so a trailing position with no colour adds
			        // no bulb.
			        bcnt2++;
			    } 	    
			}
			
			an.frmsf(i,bcnt2);
			
	        StringTokenizer st2 = new StringTokenizer(frm, ",");
    	    while (st2.hasMoreTokens()){
				if(pos1){
			        str_pos=Integer.parseInt(st2.nextToken());
			        pos1=false; 
			    }else{
			        str_col=Integer.parseInt(st2.nextToken());
			        pos1=true; 		    
			        // The second pass makes the same pairing, so bcnt never goes past the count
			        // given to frmsf.
			        an.frms[i].blbf(bcnt,str_pos,str_col);	        
			        bcnt++;
			    } 
        	}

			// Both counters are reset so the next frame starts counting and filling from slot 0.
			bcnt2=0;            
			bcnt=0;
    	}           
    	// List index p shows anims index p-1, so the design goes in at num_samps-1 in anims; theframe
    	// has already put "your design" at num_samps in the list.
    	app.samp.anims.insertElementAt(an,app.num_samps-1);
    }
    
     /**
      * Rebuilds the design from an. Each bulb's pos indexes designb to find its point, and the
      * view moves to the next frame once a frame's bulbs are added, but for the last.
      */
     public void conv_anim(){
        
        app.ds.bgcol=an.bg;
        // num_frames is taken from an so that the last-frame test below uses this animation's
        // length.
        num_frames=an.cnt;
    	for(int i=0;i<an.cnt;i++){
			for(int j=0;j<an.frms[i].cnt;j++){
			    // Every bulb of every frame goes into object 1 of the design.
			    app.ds.opnts[1].addb(app.ds.designb[an.frms[i].blb[j].pos].p,an.frms[i].blb[j].col);		    
			}
            if(i<num_frames-1){app.nextf();}else{app.ds.calc();}
        }
        // flatn and update run once, after all frames have been added.
        app.ds.flatn();
        app.ds.update();
    }
	
        
    public void savefile(){
        // calc runs before totf and play_frames are read below.
        app.ds.calc();
        bulb_data_cnt=0;
        
        String all_strs[]=new String[app.ds.totf];
        String[] str_vec=new String[app.ds.totf];
        
        for(int i=0;i<app.ds.totf;i++){
            StringBuffer str0 = new StringBuffer();
         	     
            // Each play frame is read up to num_bulbs, so it must hold at least that many bulbs.
            for(int j=0;j<app.num_bulbs;j++){
                 if(app.ds.play_frames[i].blb[j].col!=999){bulb_data_cnt++;}
            }
                
            for(int j=0;j<app.num_bulbs;j++){
                 // Only bulbs whose col isn't 999 are written, as pos,col pairs; bulbs (4,2) and
                 // (9,5) give "4,2,9,5,".
                 if(app.ds.play_frames[i].blb[j].col!=999){
                                str0.append(String.valueOf(app.ds.play_frames[i].blb[j].pos));
                                str0.append(",");
                                str0.append(String.valueOf(app.ds.play_frames[i].blb[j].col));
                                str0.append(",");
                 }
            }
               bulb_data_cnt=0;
               
               
            	 all_strs[i]=str0.toString();
            	 // drop the trailing comma; an empty frame has none
            	 str_vec[i]=all_strs[i].length()>0 ? all_strs[i].substring(0, all_strs[i].length()-1) : all_strs[i];
        }

        // The page starts with scripts that write plugin tags for the browser, then shows the
        // saving instructions, then an APPLET whose parameters carry the design.
        StringBuffer str1 = new StringBuffer();
        str1.append("<html><head><title>your_animation.html</title></head>");
        
        str1.append("<SCRIPT LANGUAGE=\"JavaScript\"><!--");
        str1.append("var _info = navigator.userAgent; var _ns = false;");
        str1.append("var _ie = (_info.indexOf(\"MSIE\") > 0 && _info.indexOf(\"Win\") > 0 ");
        str1.append("&& _info.indexOf(\"Windows 3.1\") < 0); //--></SCRIPT>");
        str1.append("<COMMENT><SCRIPT LANGUAGE=\"JavaScript1.1\"><!--");
        str1.append("var _ns = (navigator.appName.indexOf(\"Netscape\") >= 0");
        str1.append("&& ((_info.indexOf(\"Win\") > 0 && _info.indexOf(\"Win16\") < 0");
        str1.append("&& java.lang.System.getProperty(\"os.version\").indexOf(\"3.5\") < 0)");
        str1.append(" || _info.indexOf(\"Sun\") > 0)); //--></SCRIPT></COMMENT>");
        str1.append("<SCRIPT LANGUAGE=\"JavaScript\"><!-- ");
        str1.append("if (_ie == true) document.writeln(' <OBJECT classid=\"clsid:8AD9C840-044E-11D1-B3E9-00805F499D93\" width=\"0\" height=\"0\" align=\"baseline\" codebase=\"http://java.sun.com/products/plugin/1.3/jinstall-13-win32.cab#Version=1,3,0,0\"><NOEMBED><XMP>');");
        str1.append("else if (_ns == true) document.writeln('<EMBED type=\"application/x-java-applet;version=1.3\" width=\"0\" height=\"0\" align=\"baseline\" code=\"array.class\" pluginspage=\"http://java.sun.com/products/plugin/1.3/plugin-install.html\"><NOEMBED><XMP>');");
        str1.append("//--></SCRIPT>");
        
        str1.append("<body bgcolor=\"#ffffff\" text=\"#000000\" link=\"#FF0000\" vlink=\"#00CC33\"><br>");
		str1.append("<base href=\"http://www.applet-host.example/array/applet/\">");
		str1.append("<table width=\"420\" border=\"0\"><tr><td width=20>&nbsp;</td><td width=400>");
		str1.append("<br>");
		str1.append("<font face=\"Verdana, Arial, Helvetica, sans-serif\" size=\"-1\">Your animation will reload shortly in a new window. You may move or close it to return to this window.<br><br>");
		str1.append("If your animation does not reload you should still save this page. You may need to open it next time in a different browser.<br><br>");
		str1.append("Use 'save as' from your browser menu. Choose 'source', 'html' or equivalent ");
		str1.append("as the file format.  When you open the page again in a browser your animation ");
		str1.append("should reload.<br><br>");
		str1.append("This page contains the data of your animation only. You will need to be connected ");
		str1.append("for it to run.");
		str1.append("</font></p>");
		str1.append("</td></tr>");
		str1.append("</table>");
		str1.append("<APPLET code=\"array.class\" align=\"baseline\" archive=\"array.jar\" width=\"0\" height=\"0\"></XMP>");
		str1.append("<PARAM NAME=\"code\" VALUE=\"array\">");
		str1.append("<PARAM NAME=\"codebase\" VALUE=\"http://www.applet-host.example/array/applet/\">");
		str1.append("<PARAM NAME=\"archive\" VALUE=\"array.jar\">");
		str1.append("<PARAM NAME=\"type\" VALUE=\"application/x-java-applet;version=1.3\">");
		str1.append("<PARAM NAME=\"scriptable\" VALUE=\"true\">");

 
        // num, bgcol and one f parameter per frame, numbered from 1, are exactly what getfile
        // parses, so opening the saved page loads the design again.
        str1.append("<param name=num  value=\"").append(app.ds.totf).append("\">");
        str1.append("<param name=bgcol  value=\"").append(app.ds.bgcol).append("\">");
        
        for(int i=0;i<app.ds.totf;i++){
             // A frame with no set bulbs is written as an empty value.
             str1.append("<param name=f").append((i+1)).append(" value=\"").append(str_vec[i]).append("\">");
        }
        
		str1.append("No Java 2 SDK, Standard Edition v 1.3 support for APPLET!!"); 
        str1.append("</APPLET></NOEMBED></EMBED>");  
		str1.append("</OBJECT>"); 
		str1.append("</body></html>");    

        try {
			// A failure while sending is shown in the status line.
			SendData(str1.toString());
	    }catch (Exception _e) {app.aplt.showStatus("could not save your animation: "+_e);}
    }
    
    /**
     * Posts the page as plain text to the server script, then asks the browser to open
     * your_animation.html from the applet's code base in a new window. Any connection or I/O
     * failure is thrown on to savefile.
     */
    public void SendData(String data) throws Exception {
                
                URLConnection connection = new URL("http","www.applet-host.example","/array/applet/arrayw.cgi").openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);

                connection.setRequestProperty("Content-type", "text/plain");
                connection.setRequestProperty("Content-length", String.valueOf(data.length()) );

                PrintStream ps = new PrintStream(connection.getOutputStream());
                ps.print(data);            
                ps.flush();   
                ps.close();
                 
	            // getInputStream completes the request, and the reply is read to its end and
	            // dropped before the saved page is shown.
	            DataInputStream in = new DataInputStream(connection.getInputStream());
                try{
                    String line;
                    while((line=in.readLine())!=null){}
                }finally{
                    in.close();
                }
                
                URL codebase=app.aplt.getCodeBase();
                
                try{
                    // The page name is appended to the code base's text; if the result is
                    // malformed, only a status message appears.
                    app.aplt.getAppletContext().showDocument(new URL(codebase+"your_animation.html"), "_blank");
				}catch (MalformedURLException e){
					app.aplt.showStatus("URL not found");
    			}
    }
}
