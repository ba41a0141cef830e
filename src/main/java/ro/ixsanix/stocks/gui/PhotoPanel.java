package ro.ixsanix.stocks.gui;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public final class PhotoPanel extends JLabel
{
	public PhotoPanel()
	{
		super("Poza", CENTER);
		setBorder(BorderFactory.createEtchedBorder());
	}

	public final void loadPhoto(String fileName)
	{
		// Drops the placeholder text so only the image shows.
		setText(null);
		setIcon(new ImageIcon(fileName));
	}
}
