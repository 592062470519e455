package app.factor;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;
import lorrirex.org.template.datas.DataGetFactorDetails;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Gson type token for the list of factor details.
public class FactorDetailsTypeToken extends TypeToken<ArrayList<DataGetFactorDetails>> {
    /**
     * Subclassing keeps ArrayList<DataGetFactorDetails> available at runtime for Gson.
     */
    public FactorDetailsTypeToken(AddFactor screen) {
    }
}
