/*
 * Holds three integer ports (admin, service and media) as a Thrift struct that can be encoded with
 * either the standard field-tagged scheme or the tuple scheme. Each port has a value field plus a
 * bit in one shared byte that records whether it was set: setters, the full constructor and both
 * readers turn a bit on, while the unset methods and clear turn it off. read and write pick a
 * scheme by the protocol's scheme class from a static map filled once at class load. Java
 * serialization goes through the same write and read using the compact protocol. Decoding with the
 * standard scheme throws unless all three ports arrive.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Instances are mutable and the port fields are public; assigning a field directly does not touch
 * its set bit, so only the setters keep value and bit in step.
 */
public class NodeInfo implements TBase<NodeInfo, NodeInfo._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("NodeInfo");
    /**
     * The short is the field id written on the wire, and changing it breaks compatibility with
     * existing peers.
     */
    private static final TField ADMIN_PORT_FIELD_DESC = new TField("adminPort", TType.I32, (short) 1);
    private static final TField SERVICE_PORT_FIELD_DESC = new TField("servicePort", TType.I32, (short) 2);
    private static final TField MEDIA_PORT_FIELD_DESC = new TField("mediaPort", TType.I32, (short) 3);
    /**
     * Keyed by the scheme class a protocol reports; read and write look up here, so only
     * StandardScheme and TupleScheme protocols are handled.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Field metadata keyed by field, filled and made unmodifiable in the static block below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions within __isset_bitfield: admin is bit 0, service is bit 1 and media is bit 2.
     */
    private static final int __ADMINPORT_ISSET_ID = 0;
    private static final int __SERVICEPORT_ISSET_ID = 1;
    private static final int __MEDIAPORT_ISSET_ID = 2;
    public int adminPort;
    public int servicePort;
    public int mediaPort;
    /**
     * Set-state of the three ports as bits. For example, after the three-argument constructor it
     * holds 0b111 = 7, and unsetServicePort then clears bit 1, leaving 0b101 = 5.
     */
    private byte __isset_bitfield = 0;

    /**
     * Leaves all ports at 0 with no set bits, so isSet reports every field as absent until a
     * setter runs.
     */
    public NodeInfo() {
    }

    /**
     * Marks each port set even when its value is 0, so the standard reader's required checks and
     * compareTo treat it as present.
     */
    public NodeInfo(int adminPort, int servicePort, int mediaPort) {
        this();
        this.adminPort = adminPort;
        this.setAdminPortIsSet(true);
        this.servicePort = servicePort;
        this.setServicePortIsSet(true);
        this.mediaPort = mediaPort;
        this.setMediaPortIsSet(true);
    }

    /**
     * Copies the set bits along with the values, so a port that is unset in the source stays unset
     * in the copy.
     */
    public NodeInfo(NodeInfo other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.adminPort = other.adminPort;
        this.servicePort = other.servicePort;
        this.mediaPort = other.mediaPort;
    }

    public NodeInfo deepCopy() {
        return new NodeInfo(this);
    }

    /**
     * Zeroes each value as well as clearing its bit, unlike the unset methods, which leave the
     * value in place.
     */
    public void clear() {
        this.setAdminPortIsSet(false);
        this.adminPort = 0;
        this.setServicePortIsSet(false);
        this.servicePort = 0;
        this.setMediaPortIsSet(false);
        this.mediaPort = 0;
    }

    public int getAdminPort() {
        return this.adminPort;
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public NodeInfo setAdminPort(int adminPort) {
        this.adminPort = adminPort;
        this.setAdminPortIsSet(true);
        return this;
    }

    /**
     * Only clears bit 0; adminPort keeps its last value, which getAdminPort still returns and both
     * schemes still write.
     */
    public void unsetAdminPort() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ADMINPORT_ISSET_ID);
    }

    /**
     * True only while bit 0 is set; absence is told by the bit, not by a zero value.
     */
    public boolean isSetAdminPort() {
        return EncodingUtils.testBit(this.__isset_bitfield, __ADMINPORT_ISSET_ID);
    }

    public void setAdminPortIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ADMINPORT_ISSET_ID, value);
    }

    public int getServicePort() {
        return this.servicePort;
    }

    public NodeInfo setServicePort(int servicePort) {
        this.servicePort = servicePort;
        this.setServicePortIsSet(true);
        return this;
    }

    public void unsetServicePort() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __SERVICEPORT_ISSET_ID);
    }

    public boolean isSetServicePort() {
        return EncodingUtils.testBit(this.__isset_bitfield, __SERVICEPORT_ISSET_ID);
    }

    public void setServicePortIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SERVICEPORT_ISSET_ID, value);
    }

    public int getMediaPort() {
        return this.mediaPort;
    }

    public NodeInfo setMediaPort(int mediaPort) {
        this.mediaPort = mediaPort;
        this.setMediaPortIsSet(true);
        return this;
    }

    public void unsetMediaPort() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __MEDIAPORT_ISSET_ID);
    }

    public boolean isSetMediaPort() {
        return EncodingUtils.testBit(this.__isset_bitfield, __MEDIAPORT_ISSET_ID);
    }

    public void setMediaPortIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __MEDIAPORT_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by field. A null value unsets the field, and any other value must be an
     * Integer or the cast throws ClassCastException. The last case needs no break because nothing
     * follows it.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ADMIN_PORT:
                if (value == null) {
                    this.unsetAdminPort();
                } else {
                    this.setAdminPort(((Integer) value).intValue());
                }
                break;
            case SERVICE_PORT:
                if (value == null) {
                    this.unsetServicePort();
                } else {
                    this.setServicePort(((Integer) value).intValue());
                }
                break;
            case MEDIA_PORT:
                if (value == null) {
                    this.unsetMediaPort();
                } else {
                    this.setMediaPort(((Integer) value).intValue());
                }
        }

    }

    /**
     * Returns the boxed port value whether or not it is set; an unset port gives whatever value is
     * stored, which is 0 unless it was set earlier.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ADMIN_PORT:
                return this.getAdminPort();
            case SERVICE_PORT:
                return this.getServicePort();
            case MEDIA_PORT:
                return this.getMediaPort();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException here rather than reaching the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case ADMIN_PORT:
                    return this.isSetAdminPort();
                case SERVICE_PORT:
                    return this.isSetServicePort();
                case MEDIA_PORT:
                    return this.isSetMediaPort();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Delegates to the typed overload only for NodeInfo instances; anything else, including null,
     * is unequal.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof NodeInfo ? this.equals((NodeInfo) that) : false);
    }

    /**
     * Compares the three values only, not their set bits, so a port left unset at 0 equals one
     * explicitly set to 0.
     */
    public boolean equals(NodeInfo that) {
        if (that == null) {
            return false;
        } else if (this.adminPort != that.adminPort) {
            return false;
        } else if (this.servicePort != that.servicePort) {
            return false;
        } else {
            return this.mediaPort == that.mediaPort;
        }
    }

    /**
     * Every instance returns 0, so objects that are equal always share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first if the classes differ, then field by field in id order, with the
     * set flag compared before the value. An unset port sorts before a set one because false
     * compares below true. For example, if this has adminPort unset and other has it set to 80,
     * the first comparison returns -1 and the values are never examined. Values are compared only
     * when both sides have the field set, since the flags have already matched.
     */
    public int compareTo(NodeInfo other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetAdminPort()).compareTo(other.isSetAdminPort());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetAdminPort()) {
                    lastComparison = TBaseHelper.compareTo(this.adminPort, other.adminPort);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetServicePort()).compareTo(other.isSetServicePort());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetServicePort()) {
                        lastComparison = TBaseHelper.compareTo(this.servicePort, other.servicePort);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetMediaPort()).compareTo(other.isSetMediaPort());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetMediaPort()) {
                            lastComparison = TBaseHelper.compareTo(this.mediaPort, other.mediaPort);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Maps a wire id to its field, or to null for any id outside 1 to 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Chooses the standard or tuple scheme by the protocol's scheme class, and the factory makes a
     * fresh scheme object on each call. The struct is filled in place rather than a new one being
     * returned.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Both schemes write all three ports regardless of their set bits.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the raw values of all three ports, whether set or not.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("NodeInfo(");
        sb.append("adminPort:");
        sb.append(this.adminPort);
        sb.append(", ");
        sb.append("servicePort:");
        sb.append(this.servicePort);
        sb.append(", ");
        sb.append("mediaPort:");
        sb.append(this.mediaPort);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, so the standard scheme's calls to it before writing and after reading never
     * fail here.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct with the compact protocol over the object stream and
     * wraps any Thrift failure in an IOException, as the method signature requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run field initializers, so the bits are cleared before
            // reading to start with every port marked unset.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // The factories produce a new scheme per read or write; this map is filled once here,
        // before any instance can call read or write.
        schemes.put(StandardScheme.class, new NodeInfo.NodeInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new NodeInfo.NodeInfoTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(NodeInfo._Fields.class);
        // Each field is a required i32, matching the field descriptors above.
        tmpMap.put(NodeInfo._Fields.ADMIN_PORT, new FieldMetaData("adminPort", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(NodeInfo._Fields.SERVICE_PORT, new FieldMetaData("servicePort", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(NodeInfo._Fields.MEDIA_PORT, new FieldMetaData("mediaPort", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        // Wrapped unmodifiable because the map is public, then registered with the library so the
        // field metadata can be looked up by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(NodeInfo.class, metaDataMap);
    }

    /**
     * Maps between field ids, names and constants; ids 1 to 3 must match the field descriptors and
     * both schemes.
     */
    public static enum _Fields implements TFieldIdEnum {
        ADMIN_PORT((short) 1, "adminPort"),
        SERVICE_PORT((short) 2, "servicePort"),
        MEDIA_PORT((short) 3, "mediaPort");

        /**
         * Filled from every constant in the static block at the end of this enum, so findByName
         * returns null for any other name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Used by fieldForId; any id other than 1, 2 or 3 yields null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ADMIN_PORT;
                case 2:
                    return SERVICE_PORT;
                case 3:
                    return MEDIA_PORT;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException instead of returning
         * null; id 4, for example, gives "Field 4 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Writes bare i32 values with no ids, types or set bitset, because all three fields are
     * required. Reader and writer must keep the same admin, service, media order, or values land
     * in the wrong fields.
     */
    private static class NodeInfoTupleScheme extends TupleScheme<NodeInfo> {
        private NodeInfoTupleScheme() {
        }

        public void write(TProtocol prot, NodeInfo struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.adminPort);
            oprot.writeI32(struct.servicePort);
            oprot.writeI32(struct.mediaPort);
        }

        /**
         * Marks every port set after reading it, since the tuple encoding always carries all
         * three.
         */
        public void read(TProtocol prot, NodeInfo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.adminPort = iprot.readI32();
            struct.setAdminPortIsSet(true);
            struct.servicePort = iprot.readI32();
            struct.setServicePortIsSet(true);
            struct.mediaPort = iprot.readI32();
            struct.setMediaPortIsSet(true);
        }
    }

    private static class NodeInfoTupleSchemeFactory implements SchemeFactory {
        private NodeInfoTupleSchemeFactory() {
        }

        public NodeInfo.NodeInfoTupleScheme getScheme() {
            return new NodeInfo.NodeInfoTupleScheme();
        }
    }

    /**
     * Tagged encoding in which each value is preceded by its field id and type, so a reader can
     * skip fields it does not know.
     */
    private static class NodeInfoStandardScheme extends StandardScheme<NodeInfo> {
        private NodeInfoStandardScheme() {
        }

        public void read(TProtocol iprot, NodeInfo struct) throws TException {
            iprot.readStructBegin();

            // Runs once per field header; only the STOP branch leaves the loop, either by
            // returning or by throwing for a missing required field.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // The STOP marker ends the struct, so the required-field checks can only run once
                // every field has been consumed.
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    if (!struct.isSetAdminPort()) {
                        throw new TProtocolException("Required field 'adminPort' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetServicePort()) {
                        throw new TProtocolException("Required field 'servicePort' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetMediaPort()) {
                        throw new TProtocolException("Required field 'mediaPort' was not found in serialized data! Struct: " + this.toString());
                    }

                    // Runs only after all three required bits are confirmed.
                    struct.validate();
                    return;
                }

                // An unknown id, or a known id with a type other than i32, is skipped, so
                // extra or retyped fields from a peer do not break decoding. A repeated id
                // overwrites the earlier value.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I32) {
                            struct.adminPort = iprot.readI32();
                            struct.setAdminPortIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.I32) {
                            struct.servicePort = iprot.readI32();
                            struct.setServicePortIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.I32) {
                            struct.mediaPort = iprot.readI32();
                            struct.setMediaPortIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes each field, including skipped ones, before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes all three fields in id order followed by the STOP marker that the reader's loop
         * waits for. Set bits are not consulted, so an unset port is written with its current
         * value.
         */
        public void write(TProtocol oprot, NodeInfo struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(NodeInfo.STRUCT_DESC);
            oprot.writeFieldBegin(NodeInfo.ADMIN_PORT_FIELD_DESC);
            oprot.writeI32(struct.adminPort);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(NodeInfo.SERVICE_PORT_FIELD_DESC);
            oprot.writeI32(struct.servicePort);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(NodeInfo.MEDIA_PORT_FIELD_DESC);
            oprot.writeI32(struct.mediaPort);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Hands out a new standard scheme per call, like the tuple factory.
     */
    private static class NodeInfoStandardSchemeFactory implements SchemeFactory {
        private NodeInfoStandardSchemeFactory() {
        }

        public NodeInfo.NodeInfoStandardScheme getScheme() {
            return new NodeInfo.NodeInfoStandardScheme();
        }
    }
}
