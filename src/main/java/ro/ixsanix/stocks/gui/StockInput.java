/*
 * Shows a has-photo checkbox above a photo area. The photo area's mouse listener is given this
 * panel and the photo area, and it can reach both through the static getters.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import unnamed.StockInputPhotoListener;

public final class StockInput extends JPanel
{
	private JCheckBox photoCheckBox = new JCheckBox("Are poza");
	private PhotoPanel photoPanel = new PhotoPanel();

	public StockInput()
	{
		super(new BorderLayout());
		add(photoCheckBox, BorderLayout.NORTH);
		photoPanel.addMouseListener(new StockInputPhotoListener(this, photoPanel));
		add(photoPanel, BorderLayout.CENTER);
	}

	public static JCheckBox getPhotoCheckBox(StockInput input)
	{
		return input.photoCheckBox;
	}

	public static PhotoPanel getPhotoPanel(StockInput input)
	{
		return input.photoPanel;
	}
}
