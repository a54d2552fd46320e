/*
 * Gathers the parts of one named configuration, one field per config class; the name is fixed at
 * construction and every part stays null until code in this package sets it.
 */
package app.routing;

import app.routing.group.GroupConfig;

/**
 * One named configuration: a part for each config class, or null.
 */
class Configuration {
    final String name;
    ShapeConfig shape;
    LabelConfig label;
    PortConfig port;
    BendConfig bend;
    FillConfig fill;
    BorderConfig border;
    ShadowConfig shadow;
    IconConfig icon;
    TextConfig text;
    ArrowConfig arrow;
    ScaleConfig scale;
    GroupConfig group;
    ProxyConfig proxy;
    ModelConfig model;
    TagConfig tag;
    DataConfig data;
    StateConfig state;

    Configuration(String name) {
        this.name = name;
    }
}
