/*
 * Keeps named edge configurations, each a bundle of up to seventeen optional settings objects
 * built from a map keyed by their class. Callers fill a map from newMapping, register it under a
 * name, and later fetch single settings by name and class or attach the whole bundle to an edge.
 * Attaching runs the model setting first and then refreshes the edge's shape and labels.
 * Registered names are visible through a read-only live view of the map's keys.
 */
package app.routing;

import app.routing.group.GroupConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigurationRegistry {
   /**
    * The default configuration is held apart and is never stored in the configs map, so lookups by
    * name do not find it.
    */
   private final Configuration defaultConfig = new Configuration("DEFAULT");
   /**
    * Maps each name to its Configuration; a second registration under the same name replaces the
    * first.
    */
   Map configs;
   Set configNames;

   /**
    * The returned map is meant to be filled with entries that map a settings class such as
    * ShapeConfig.class to an instance of that class.
    */
   public Map newMapping() {
      return new HashMap();
   }

   /**
    * The settings are read from the mapping when this is called, so later changes to the map do
    * not reach the stored configuration. Edges that already hold an older configuration of the
    * same name keep it.
    */
   public void addConfiguration(String name, Map mapping) {
      Configuration config = createConfiguration(name, mapping);
      this.configs.put(name, config);
   }

   /**
    * Classes are compared by identity, so a subclass of, say, ShapeConfig returns null. Null also
    * comes back for an unknown name, an unlisted class, or a setting the mapping lacked.
    */
   public Object getRealizer(String name, Class type) {
      Configuration config = (Configuration)this.configs.get(name);
      if (config == null) {
         return null;
      } else if (type == ShapeConfig.class) {
         return config.shape;
      } else if (type == LabelConfig.class) {
         return config.label;
      } else if (type == PortConfig.class) {
         return config.port;
      } else if (type == BendConfig.class) {
         return config.bend;
      } else if (type == FillConfig.class) {
         return config.fill;
      } else if (type == BorderConfig.class) {
         return config.border;
      } else if (type == ShadowConfig.class) {
         return config.shadow;
      } else if (type == IconConfig.class) {
         return config.icon;
      } else if (type == TextConfig.class) {
         return config.text;
      } else if (type == ArrowConfig.class) {
         return config.arrow;
      } else if (type == ScaleConfig.class) {
         return config.scale;
      } else if (type == GroupConfig.class) {
         return config.group;
      } else if (type == ProxyConfig.class) {
         return config.proxy;
      } else if (type == ModelConfig.class) {
         return config.model;
      } else if (type == TagConfig.class) {
         return config.tag;
      } else if (type == DataConfig.class) {
         return config.data;
      } else {
         return type == StateConfig.class ? config.state : null;
      }
   }

   Configuration getDefaultConfiguration() {
      return this.defaultConfig;
   }

   /**
    * An unregistered name throws IllegalArgumentException with the name quoted in the message,
    * unlike getRealizer, which returns null.
    */
   Configuration getConfiguration(String name) {
      Configuration config = (Configuration)this.configs.get(name);

      try {
         if (config == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
         } else {
            return config;
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * An unknown name throws before the edge is touched. The edge is re-applied only when the
    * instance differs, so setting the same name again is a no-op unless it was re-registered in
    * the meantime.
    */
   public void setConfiguration(Edge edge, String name) {
      Configuration config = this.getConfiguration(name);

      try {
         if (edge.configuration != config) {
            edge.configuration = config;
            applyConfiguration(edge);
         }

      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * The returned set is a view over the configs keys, so it shows later additions and removals
    * but cannot be modified itself.
    */
   public Set getConfigurationNames() {
      return this.configNames;
   }

   /**
    * Removal only affects future lookups; edges already holding this configuration keep it.
    */
   public void removeConfiguration(String name) {
      this.configs.remove(name);
   }

   /**
    * The edge must already carry a configuration. The model setting is applied before the shape
    * and label refreshes, so those refreshes run after any changes the model makes.
    */
   static void applyConfiguration(Edge edge) {
      ModelConfig model = edge.configuration.model;

      try {
         if (model != null) {
            model.apply(edge);
         }

         edge.refreshShape();
         edge.refreshLabels();
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * Builds a configuration that is attached directly to the edge without being stored in the
    * registry, so its name cannot be looked up later.
    */
   static void applyConfiguration(Edge edge, String name, Map mapping) {
      edge.configuration = createConfiguration(name, mapping);
      applyConfiguration(edge);
   }

   /**
    * Missing keys leave their field null, and a value of the wrong type makes its cast throw
    * ClassCastException.
    */
   private static Configuration createConfiguration(String name, Map mapping) {
      Configuration config = new Configuration(name);
      config.shape = (ShapeConfig)mapping.get(ShapeConfig.class);
      config.label = (LabelConfig)mapping.get(LabelConfig.class);
      config.port = (PortConfig)mapping.get(PortConfig.class);
      config.bend = (BendConfig)mapping.get(BendConfig.class);
      config.fill = (FillConfig)mapping.get(FillConfig.class);
      config.border = (BorderConfig)mapping.get(BorderConfig.class);
      config.shadow = (ShadowConfig)mapping.get(ShadowConfig.class);
      config.icon = (IconConfig)mapping.get(IconConfig.class);
      config.text = (TextConfig)mapping.get(TextConfig.class);
      config.arrow = (ArrowConfig)mapping.get(ArrowConfig.class);
      config.scale = (ScaleConfig)mapping.get(ScaleConfig.class);
      config.group = (GroupConfig)mapping.get(GroupConfig.class);
      config.proxy = (ProxyConfig)mapping.get(ProxyConfig.class);
      config.model = (ModelConfig)mapping.get(ModelConfig.class);
      config.tag = (TagConfig)mapping.get(TagConfig.class);
      config.data = (DataConfig)mapping.get(DataConfig.class);
      config.state = (StateConfig)mapping.get(StateConfig.class);
      return config;
   }

   private ConfigurationRegistry() {
      this.configs = new HashMap();
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Other classes can only construct the registry through this constructor, which delegates to
    * the private one to create the map and its name view.
    */
   ConfigurationRegistry(AccessTag tag) {
      this();
   }
}
