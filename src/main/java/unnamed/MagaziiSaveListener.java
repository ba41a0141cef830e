/*
 * Saves the magazie form of a MagaziiPanel. It first checks the name, then adds a new magazie when
 * nothing is selected or updates the selected one through a prepared statement. On success it
 * clears the form and selection. The update path commits, notifies listeners and reloads the
 * panel, and it keeps the connection's release in a finally block.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.db.StocksDao;
import ro.ixsanix.stocks.gui.MagaziiPanel;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

public final class MagaziiSaveListener implements ActionListener
{
	private MagaziiPanel magazinePanel;
	private JPanel panel;   
   
	public MagaziiSaveListener(MagaziiPanel magazinePanel, JPanel panel)
	{
		this.magazinePanel = magazinePanel;
		this.panel = panel;
	}
 
	public final void actionPerformed(ActionEvent e)
	{
		String name = MagaziiPanel.getNameField(magazinePanel).getText();
		
		// An invalid name stops the save before any database work, and focus returns to the name
		// field.
		if (!Validators.correctString(name))
		{
			DialogUtils.showWarning(panel, "Completati numele magaziei", Messages.nuPotContinua);
			MagaziiPanel.getNameField(magazinePanel).requestFocus();
			return;
		}
		
		Magazie selectedMagazie = MagaziiPanel.getSelectedMagazie(magazinePanel);
		
		// No selection means a new record; MagaziiEditItemListener sets a selection to switch to
		// update mode.
		if (selectedMagazie == null)
		{
			StockLogic.getInstance().addMagazie(name,
				MagaziiPanel.getParam2Field(magazinePanel).getText(),
				MagaziiPanel.getParam3Field(magazinePanel).getText(),
				MagaziiPanel.getParam5Field(magazinePanel).getText(),
				MagaziiPanel.getParam6Field(magazinePanel).getText(),
				MagaziiPanel.getActiveCheckBox(magazinePanel).isSelected(),
				MagaziiPanel.getParam8Field(magazinePanel).getText(),
				MagaziiPanel.getParam9Field(magazinePanel).getText());
		}
		else
		{
			// All form values are read before the try block, so the statement is filled only from
			// these locals.
			StockLogic logic = StockLogic.getInstance();
			int id = selectedMagazie.getId();
			String text2 = MagaziiPanel.getParam2Field(magazinePanel).getText();
			String text3 = MagaziiPanel.getParam3Field(magazinePanel).getText();
			String text5 = MagaziiPanel.getParam5Field(magazinePanel).getText();
			String text6 = MagaziiPanel.getParam6Field(magazinePanel).getText();
			boolean active = MagaziiPanel.getActiveCheckBox(magazinePanel).isSelected();
			String text8 = MagaziiPanel.getParam8Field(magazinePanel).getText();
			String text9 = MagaziiPanel.getParam9Field(magazinePanel).getText();
			
			// update the existing magazie inside a transaction
			try
			{
				StocksDao dao = logic.getDao();
				dao.updateMagazieStatement.setString(1, name);
				dao.updateMagazieStatement.setString(2, text2);
				dao.updateMagazieStatement.setString(3, text3);
				// Parameter 4 is always written as an empty string; the form has no field for it.
				dao.updateMagazieStatement.setString(4, "");
				dao.updateMagazieStatement.setString(5, text5);
				dao.updateMagazieStatement.setString(6, text6);
				dao.updateMagazieStatement.setInt(7, active ? 1 : 0);
				dao.updateMagazieStatement.setString(8, text8);
				dao.updateMagazieStatement.setString(9, text9);
				// The id is the last parameter, bound to the selected magazie so that only its row
				// is targeted.
				dao.updateMagazieStatement.setInt(10, id);
				dao.updateMagazieStatement.execute();
				// The commit must follow execute, and notifyListeners(27) runs only after a
				// successful commit.
				logic.dbConnection.commit();
				logic.notifyListeners(27);
			}
			catch (SQLException ex)
			{
				// On failure the exception is logged, the change is rolled back, the user is warned
				// and the form is kept.
				Logger.logException(logic, ex);
				try
				{
					// A failing rollback is only logged, so the user still gets the original error
					// message.
					logic.dbConnection.rollback();
				}
				catch (SQLException ex1)
				{
					Logger.logException(logic, ex1);
				}
				DialogUtils.showWarning(panel, ex.getMessage(), Messages.nuPotContinua);
				return;
			}
			finally
			{
				// Release runs on every path, including the early return after a failure.
				logic.dbConnection.release();
			}
			
			// The reload runs only after a successful update.
			MagaziiPanel.reload(magazinePanel);
		}
		
		// Both paths end here. The selection is cleared after the fields, so the following save is
		// treated as a new magazie.
		magazinePanel.clearFields();
    MagaziiPanel.setSelectedMagazie(magazinePanel, null);
		
		MagaziiPanel.getNameField(magazinePanel).requestFocus();
	}
}
