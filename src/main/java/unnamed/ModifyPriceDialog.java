/*
 * Builds a modal dialog for changing a quantity and price, with a magazie combo, date and time
 * fields, and save and cancel buttons. The constructor lays everything out, centres the dialog on
 * the parent and shows it. Because the dialog is modal, the constructor returns only after
 * ModifyPriceSaveListener or ModifyPriceCancelListener disposes it. The caller then reads salvat,
 * cantitate and pret from the object.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import mseries.Calendar.MDefaultPullDownConstraints;
import mseries.ui.MDateEntryField;

import ro.deversoft.utils.noarch.Formatters;

/*
 * Dialog modificare pret/data pret
 */
public final class ModifyPriceDialog extends JDialog
{
	/**
	 * The parent is used to centre the dialog and, in ModifyPriceSaveListener, as the owner of its
	 * warning.
	 */
	Component parent;
	
	private Vector magazii;
	/**
	 * The combo is package-visible so the save listener can check that a magazie is chosen.
	 */
	JComboBox magaziiCombo;
	
	MDateEntryField _startDayTextField;
	JTextField _startTimeField;
	
	/**
	 * These values start as the constructor arguments and are overwritten only by a successful
	 * save.
	 */
	double cantitate;
	double pret;
	boolean salvat; //activ daca s-a apasat butonul salvare
	private Magazie currentMagazie;
	
	public ModifyPriceDialog(Vector magazii, 
	Magazie currentMagazie, 
	Component parent,
	double cantitate,
	double pret, 
	String officialName)
	{
		// The third argument makes the dialog modal, which is what makes setVisible at the end
		// block until it closes.
		super(FieldValidators.mainFrame, "Modificare pret " + officialName, true);
		
		this.parent = parent;
		this.pret = pret;
		this.cantitate = cantitate;
		this.magazii = magazii;
		this.currentMagazie = currentMagazie;
		
		getContentPane().setLayout(new GridBagLayout());
		
		GridBagConstraints constr = new GridBagConstraints();
		constr.fill = GridBagConstraints.BOTH;
		constr.insets = new Insets(2, 2, 2, 2);
		constr.weightx = 1D;
		constr.weighty = 1D;
		constr.gridheight = 1;
		constr.gridwidth = 1;
		constr.anchor = GridBagConstraints.CENTER;

		constr.gridx = 0;
		constr.gridy = 0;
		getContentPane().add(new JLabel("Magazie"), constr);
		
		constr.gridx++;
		magaziiCombo = ComboUtils.buildCombo(magazii);
		
		if (this.currentMagazie != null)
		{
			// The combo is preselected only when a current magazie is given; otherwise the default
			// selection of buildCombo stays.
			magaziiCombo.setSelectedItem(this.currentMagazie);
		}
		
		getContentPane().add(magaziiCombo, constr);
		
		constr.gridx = 0;
		constr.gridy++;
		getContentPane().add(new JLabel(Messages.cantitate), constr);
		
		constr.gridx++;
		JTextField cantitateField = new JTextField(10);
		// The quantity and price fields are prefilled in their display formats, which NumberParser
		// must accept back on save.
		cantitateField.setText(TextUtils.formatNumber(cantitate));
		getContentPane().add(cantitateField, constr);
		
		constr.gridy++;
		constr.gridx = 0;
		getContentPane().add(new JLabel(Messages.pret), constr);
	
		constr.gridx++;
		JTextField pretField = new JTextField(10);
		pretField.setText(TextUtils.formatPrice(pret));
		getContentPane().add(pretField, constr);

		// One Date feeds both the day field and the time field, so both show the moment the dialog
		// was opened.
		Date startDay = new Date();
		constr.gridy++;
		constr.gridx = 0;
		getContentPane().add(new JLabel(Messages.data), constr);
		
		constr.gridx++;
		_startDayTextField = new MDateEntryField();
  	_startDayTextField.setValue(startDay);
  	// Typing into the day field is disabled, and the pull-down constraints below make Monday the
  	// first day of the week.
  	_startDayTextField.setEditable(false);
  	MDefaultPullDownConstraints pdc = new MDefaultPullDownConstraints();

  	pdc.firstDay = Calendar.MONDAY;
  	pdc.changerStyle = 3;
  	_startDayTextField.setConstraints(pdc); 
  	_startDayTextField.setToolTipText("Alege data");
  	getContentPane().add(_startDayTextField, constr);
  		  	
  	constr.gridy++;
		constr.gridx = 0;
		getContentPane().add(new JLabel("Ora (hh:mm)"), constr);
		constr.gridx++;
  	_startTimeField = new JTextField(5);
  	_startTimeField.setText(Formatters.TIME_FORMAT.format(startDay));
  	getContentPane().add(_startTimeField, constr);
		
		constr.gridy++;
		constr.gridx = 0;
		JButton save = new JButton(Messages.salveaza);
		// The save listener receives the two text fields directly because they are local
		// variables, not fields of the dialog.
		save.addActionListener(new ModifyPriceSaveListener(this, cantitateField, pretField));
		getContentPane().add(save, constr);
		
		constr.gridx++;
		JButton cancel = new JButton(Messages.renunta);
		cancel.addActionListener(new ModifyPriceCancelListener(this));
		getContentPane().add(cancel, constr);
		
		// Pack must run before the size is read, since the width and height come from the laid-out
		// content.
		this.pack();
		int W = this.getWidth();
		int H = this.getHeight();
		int X = 0;
		int Y = 0;
		
		if (this.parent != null)
		{
			int PW = this.parent.getWidth();
			int PH = this.parent.getHeight();
			int PX = this.parent.getX();
			int PY = this.parent.getY();
			
			// The dialog is centred on the parent; for example, a parent 800x600 at (100, 50) and
			// a 300x200 dialog give X = 100 + 250 = 350 and Y = 50 + 200 = 250.
			X = PX + (PW - W) / 2;
			Y = PY + (PH - H) / 2;
		}
		
		// A parent smaller than the dialog, or one near the screen edge, can make X or Y negative,
		// so both are clamped to 0; without a parent the dialog stays at (0, 0).
		if (X  < 0) 
		{
			X = 0;
		}
		
		if (Y < 0) 
		{
			Y = 0;
		}
		
		this.setBounds(X, Y, W, H);
		// Because the dialog is modal, this call blocks until dispose, so everything the caller
		// needs is set before it.
		this.setVisible(true);
		this.toFront();
	}
}
